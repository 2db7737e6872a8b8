#!/usr/bin/env bash
# Build step, run by Maven before compiling: unpacks the support library aars that Maven copied
# to target/aars (their classes into target/classes) and the test-only ones in target/test-aars
# (into target/test-classes), makes R and the resource apk with aapt, and tells Robolectric
# where the apk and the manifest are.
set -euo pipefail
cd target
mkdir -p classes test-classes/com/android/tools generated-sources/r

# unpack CLASSES_DIR AAR: unzips AAR into $dir, under aar/, and its classes.jar into CLASSES_DIR.
unpack() {
    dir=aar/$(basename "$2" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$2")
    if [ -f "$dir/classes.jar" ]; then (cd "$1" && jar xf "../$dir/classes.jar"); fi
}

for aar in test-aars/*.aar; do unpack test-classes "$aar"; done

res=() packages=()
for aar in aars/*.aar; do
    unpack classes "$aar"
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/resources.ap_
android_custom_package=anime.uchihabrother.wallpapercost
EOF
