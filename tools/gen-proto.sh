#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied protoc and protoc-gen-grpc-java
# (for this machine's arch) to BIN: generates protobuf-javalite messages and lite gRPC stubs from
# src/main/proto into OUT. src/main/proto-import holds schemas whose Java is already in
# src/main/java: it is only on the import path. A generated file that src/main/java already holds
# (an api message whose *OrBuilder is generated beside it) is dropped, so each class is compiled once.
set -euo pipefail
BASE=$1; BIN=$2; OUT=$3
chmod +x "$BIN/protoc" "$BIN/protoc-gen-grpc-java"
rm -rf "$OUT" && mkdir -p "$OUT"
cd "$BASE/src/main/proto"
"$BIN/protoc" -I. -I"$BASE/src/main/proto-import" --plugin=protoc-gen-grpc-java="$BIN/protoc-gen-grpc-java" \
  --java_out=lite:"$OUT" --grpc-java_out=lite:"$OUT" $(find . -name '*.proto' | sort)
cd "$OUT"
find . -name '*.java' | while read -r f; do [ ! -e "$BASE/src/main/java/$f" ] || rm "$f"; done
echo "gen-proto: $(find . -name '*.java' | wc -l) files"
