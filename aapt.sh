#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that target/aars.txt lists (their classes go
# into target/classes, or target/test-classes for test scope), makes R and the resource apk with
# Debian's aapt, and tells Robolectric where the manifest and the apk are.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
t=$base/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/tmp"

args=() pkgs=()
while read -r coords; do
    IFS=: read -r group artifact _ version scope file <<<"${coords%% -- *}"
    [[ $file == *.aar ]] || continue
    dir=$t/aar/$group.$artifact-$version
    unzip -q -o "$file" -d "$dir"
    out=$t/classes
    [[ $scope == test ]] && out=$t/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && unzip -q -o "$jar" -d "$out"
    done
    if [[ -d $dir/res ]]; then
        # aapt2's <id name="x"/> shorthand is unknown to this aapt
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        args+=(-S "$dir/res")
    fi
    [[ -d $dir/assets ]] && args+=(-A "$dir/assets")
    if [[ -s $dir/R.txt ]]; then
        pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done < <(sed 's/^ *//' "$t/aars.txt")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"

cat >"$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.selmeto.videoeditoreffects
EOF
