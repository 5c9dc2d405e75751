#!/bin/bash
# Puts the classes of the AARs in target/aar on the class path (androidx.test's on the test class
# path), has aapt make R for the app and for each AAR package, and writes the properties file
# through which Robolectric finds the manifest and the resources.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=()
pkgs=()
for aar in $T/aar/*.aar; do
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    case $dir in */androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dradetor.artworkselfieeditor
END
