#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unpacks each
# AAR's classes (and libs/*.jar) into target/classes, links the app's and the AARs' resources
# with aapt2 into target/resources.apk, writes R for the app and each AAR package, and writes
# the config that tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target W=$PWD/target/android
rm -rf "$W" "$T/generated-sources/r"
mkdir -p "$W/flat" "$W/lib" "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
pkgs=() libs=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar) d=$W/lib/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's framework-res.apk is API 29: the attributes that API 31 added (lStar, the
    # splash-screen window attributes) are not there, so what names them is left out.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[1-9]' -exec rm -rf {} +
    sed -i '/"android:lStar"/d' "$d/res/values/values.xml" 2>/dev/null || true
    aapt2 compile --dir "$d/res" -o "$W/flat/$n.zip"
    libs+=(-R "$W/flat/$n.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$W/flat/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[@]}" "$W/flat/app.zip" --java "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -o "$T/resources.apk"
cat > "$T/classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.nordator.appkiller
CONF
