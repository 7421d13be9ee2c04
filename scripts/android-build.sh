#!/bin/bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpack the AARs (classes to target/classes, or target/test-classes for test-only ones; resources
# for aapt), turn the data-binding layouts into plain ones plus binding classes, and run aapt for R.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x
mkdir -p $T/aar/x $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
    name=$(basename "$aar" .aar) out=$T/classes
    if [[ $aar == */test/* ]]; then [ -e $T/aar/main/$name.aar ] && continue; out=$T/test-classes; fi
    d=$T/aar/x/$name
    unzip -qo "$aar" -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
    [ $out = $T/test-classes ] && continue
    if [ -d $d/res ]; then
        # Debian's aapt does not know <id name="x"/>
        find $d/res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S $d/res)
    fi
    [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
java stubs/androidx/databinding/tool/DataBindingCompiler.java src/main/res $T/generated-res $T/generated-sources/databinding
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S $T/generated-res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --custom-package com.xiaoxium.sheng --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_
