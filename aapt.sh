#!/usr/bin/env bash
# Run by the pom in generate-sources: unpacks the AARs that Maven copied to target/aars, puts
# their classes in target/classes, builds R and the resource package with aapt, and tells
# Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=()
pkgs=(com.example.jean.jcplayer)
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.example.shivaallinone\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" >$t/test-classes/com/android/tools/test_config.properties
