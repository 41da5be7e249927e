#!/usr/bin/env bash
# Android side of the build, run by pom.xml before the sources compile:
# 1. unpacks each AAR that Maven copied to TARGET/aar (and TARGET/test-aar) and puts its classes into
#    TARGET/classes (TARGET/test-classes), since Maven puts no AAR on a class path (they are kept unpacked in
#    TARGET/aar-classes and TARGET/test-aar-classes);
# 2. Debian's aapt compiles src/main/res with the AARs' resources, writes R for com.torrevik and for
#    each library package, and packs TARGET/resources.ap_;
# 3. writes com/android/tools/test_config.properties, through which Robolectric loads those resources.
# Usage: tools/resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
manifest=$root/src/main/AndroidManifest.xml

unpack() { # AAR_DIR CLASSES_DIR OUTPUT_DIR
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
            rm -rf "$dir"
            unzip -q -o "$aar" -d "$dir"
            # aapt (Android 10) reads neither <id name=...> nor a format on a framework attribute.
            [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
                -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            # nor an id that a layout names before it declares it.
            [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -e "$jar" ] && unzip -qq -o "$jar" -d "$2"
            done
            touch "$dir"
        fi
    done
    cp -a "$2"/. "$3"/
}
unpack "$target/aar" "$target/aar-classes" "$target/classes"
unpack "$target/test-aar" "$target/test-aar-classes" "$target/test-classes"

args=(-S "$root/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
    # The support library 27 under material-dialogs defines androidx's resources under the same names with
    # other formats: aapt reads androidx's alone and writes the support packages' R from them.
    case "$dir" in */com.android.support.*|*/android.arch.*) ;; *) [ -d "$dir/res" ] && args+=(-S "$dir/res") ;; esac
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$package" ] && packages+=("$package")
    fi
done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" -I "$framework" "${args[@]}" \
    -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.torrevik
PROPS
