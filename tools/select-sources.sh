#!/usr/bin/env bash
# Runs in generate-sources: links the source folders (and single files) that pom.xml's
# <build.folders> lists into one source root, target/selected-src, keeping their package paths.
# A folder brings every .kt and .java below it; an entry starting with ! leaves that file or
# folder out; src/main/java/ and stubs/ prefixes are dropped.
set -euo pipefail
BASE=$1; OUT=$2; shift 2
rm -rf "$OUT" && mkdir -p "$OUT"
inc=(); exc=()
for entry in $*; do
  case $entry in !*) exc+=("$BASE/${entry#!}");; *) inc+=("$entry");; esac
done
for e in "${exc[@]}"; do [ -e "$e" ] || { echo "select-sources: ${e#"$BASE"/} not found" >&2; exit 1; }; done
for entry in "${inc[@]}"; do
  [ -e "$BASE/$entry" ] || { echo "select-sources: $entry not found" >&2; exit 1; }
  find "$BASE/$entry" -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
    for e in "${exc[@]}"; do [[ $f == "$e" || $f == "$e"/* ]] && continue 2; done
    rel=${f#"$BASE"/}; rel=${rel#src/main/java/}; rel=${rel#stubs/}
    mkdir -p "$OUT/$(dirname "$rel")"
    ln -s "$f" "$OUT/$rel" 2>/dev/null || { echo "select-sources: $rel listed twice" >&2; exit 1; }
  done
done
echo "select-sources: $(find "$OUT" -type l | wc -l) files"
