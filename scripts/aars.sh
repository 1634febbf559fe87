#!/usr/bin/env bash
# Puts the classes of each aar that Maven fetched on the class path and makes R with Debian's aapt
# from src/main/res and the aars' resources (see README). Run by Maven in generate-sources.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."

unpack() { # $1: folder of aars, $2: classes folder
    local aar name
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=${aar%.aar}
        rm -rf "$name" && mkdir -p "$name"
        unzip -q -o "$aar" -d "$name"
        [ -f "$name/classes.jar" ] && unzip -q -o "$name/classes.jar" -d "$2" -x 'META-INF/*'
        if [ -d "$name/res" ] && [ -n "$(ls -A "$name/res")" ]; then
            res_args+=(-S "$name/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$name/AndroidManifest.xml" | head -1)")
        fi
    done
}

res_args=() packages=()
unpack "$target/aar" "$target/classes"
if [ -d "$target/aar-test" ]; then
    saved_res=("${res_args[@]}") saved_packages=("${packages[@]}")
    unpack "$target/aar-test" "$target/test-classes"
    res_args=("${saved_res[@]}") packages=("${saved_packages[@]}")
fi

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
