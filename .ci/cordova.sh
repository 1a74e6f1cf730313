#!/usr/bin/env bash
# Fetches the Cordova Android framework sources (npm package cordova-android 9.1.0) into
# <target dir>/cordova once; the pom adds package/framework/src as a source root.
# usage: cordova.sh <target dir>
set -euo pipefail
dir=$1/cordova
if [ ! -d "$dir/package/framework/src" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    cd "$dir"
    npm pack --silent cordova-android@9.1.0 >/dev/null
    tar xzf cordova-android-9.1.0.tgz package/framework/src
fi
