#!/usr/bin/env bash
# Runs in generate-sources: links the source folders (and single files) that pom.xml's
# <build.folders> lists into one source root, target/selected-src, keeping their package paths.
# A folder brings every .kt and .java below it; src/main/java/ and stubs/ prefixes are dropped.
set -euo pipefail
BASE=$1; OUT=$2; shift 2
rm -rf "$OUT" && mkdir -p "$OUT"
for entry in $*; do
  [ -e "$BASE/$entry" ] || { echo "select-sources: $entry not found" >&2; exit 1; }
  find "$BASE/$entry" -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
    rel=${f#"$BASE"/}; rel=${rel#src/main/java/}; rel=${rel#stubs/}
    mkdir -p "$OUT/$(dirname "$rel")"
    ln -s "$f" "$OUT/$rel" 2>/dev/null || { echo "select-sources: $rel listed twice" >&2; exit 1; }
  done
done
echo "select-sources: $(find "$OUT" -type l | wc -l) files"
