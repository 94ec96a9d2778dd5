#!/bin/bash
# Maven hands the AARs: their classes go to target/classes; aapt links the resources into target/app.apk and R.java.
set -e
mkdir -p target/aar target/r
res=() packages=()
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    if [[ $aar == */androidx/* && -d $dir/res/values ]]; then
        sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml  # aapt 29 rejects <id>
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt p -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
