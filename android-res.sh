#!/usr/bin/env bash
# Build step run by Maven (antrun): unpacks the AAR libraries that dependency:copy-dependencies put
# into target/aars, puts their classes into target/classes (the compile and test class paths), and
# has Debian's aapt make R for the app and each library package, and the resource package that
# Robolectric loads through com/android/tools/test_config.properties.
# Usage: bash android-res.sh <target folder> <generated R folder>
set -euo pipefail
target=$1
rdir=$2
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$rdir"
res=()
pkgs=(com.anchorfree.pingtool)
for aar in $(ls "$target"/aars/*.aar | sort); do
  dir="$target/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
# The app's res comes first: in aapt the leftmost -S wins.
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  -J "$rdir" -F "$target/app.ap_" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$target/app.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
