#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (their classes.jar into the class output)
# and target/test-aar-files (into the test class output), then builds R.java and the resource apk with
# Debian's aapt from src/main/res and the res of each AAR (each AAR's package gets its own R).
# usage: aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
args=()
packages=()
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() {
    local file=$1 out=$2
    aar="$target/aars/$(basename "$file" .aar)"
    if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
        rm -rf "$aar"
        mkdir -p "$aar"
        unzip -q -o "$file" -d "$aar"
    fi
    if [ -f "$aar/classes.jar" ]; then
        unzip -q -o "$aar/classes.jar" -d "$out"
    fi
}
for file in "$target"/test-aar-files/*.aar; do
    unpack "$file" "$target/test-classes"
done
for file in "$target"/aar-files/*.aar; do
    unpack "$file" "$target/classes"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
assets=()
if [ -d "$base/src/main/assets" ]; then
    assets=(-A "$base/src/main/assets")
fi
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" "${extra[@]}" \
    -I "$framework" "${assets[@]}" -F "$target/resources.ap_"
