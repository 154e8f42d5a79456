#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes), makes R.java and the resource package with aapt,
# builds the blurdetector stand-in library and writes Robolectric's test config.
set -euo pipefail
T=$(realpath -m "${TARGET:-target}")
CLASSES=${CLASSES:-$T/classes}
PKG=com.caltabex.photos.cleaner.files.remover
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$CLASSES" "$T/generated-sources/r" "$T/native" "$T/test-classes/com/android/tools"
res=() pkgs=com.caltabex.cleaner
for a in "${AARS:-$T/aars}"/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES" -x "META-INF/*" 2>/dev/null || true
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$CLASSES" 2>/dev/null || true
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
if [ -f stubs/native/blurdetector.c ]; then
  jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$T/native/libblurdetector.so" stubs/native/blurdetector.c -lm
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
