#!/usr/bin/env bash
# Fetches the Cordova Android framework sources (npm package cordova-android 9.1.0) and its
# whitelist plugin (cordova-plugin-whitelist 1.3.5, into whitelist/) under <target dir>/cordova
# once; the pom adds package/framework/src and whitelist/package/src/android as source roots.
# usage: cordova.sh <target dir>
set -euo pipefail
dir=$1/cordova
if [ ! -d "$dir/whitelist/package/src/android" ]; then
    rm -rf "$dir"
    mkdir -p "$dir/whitelist"
    cd "$dir"
    npm pack --silent cordova-android@9.1.0 >/dev/null
    tar xzf cordova-android-9.1.0.tgz package/framework/src
    cd whitelist
    npm pack --silent cordova-plugin-whitelist@1.3.5 >/dev/null
    tar xzf cordova-plugin-whitelist-1.3.5.tgz package/src/android
fi
