#!/usr/bin/env bash
# Unpacks each AAR (classes onto the class path, res/ into aapt), compiles src/main/res into
# target/resources.ap_ and writes R for the app, for each package of the app that has its own R,
# and for each AAR package, all with the same ids.
set -euo pipefail
cd "$(dirname "$0")"
out=target/generated-sources/r; mkdir -p "$out" target/classes target/test-classes/com/android/tools
res=(-S src/main/res); pkgs=(com.garmin.android.gncs com.garmin.android.obn.client com.garmin.android.lib.legal resources)
for aar in target/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d" 'classes.jar' 'res/*' AndroidManifest.xml 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    # aapt 1 knows <item type="id">, not the <id> tag that newer AARs use, and takes no format on a framework attr.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# Robolectric's own AARs (androidx.test): their classes onto the test class path.
for aar in target/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > target/aar-test/classes.jar && unzip -q -o target/aar-test/classes.jar -d target/test-classes
done
rm -f target/aar-test/classes.jar
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" ${assets[@]+"${assets[@]}"} \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$out" \
  --extra-packages "$extra"
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garmin.android.apps.phonelink
P
