#!/usr/bin/env bash
# Builds the native stand-ins of stubs/native into target/native/lib<name>.so with plain gcc
# (no architecture flags, so x86 and Arm alike). Argument: the JDK home (its include/ holds jni.h).
set -euo pipefail
cd "$(dirname "$0")/../.."
jdk=$1; [ -f "$jdk/include/jni.h" ] || jdk=$(dirname "$jdk")
mkdir -p target/native
for name in opengl-maps ogg-vct sigver; do
  gcc -shared -fPIC -O2 -Wall -Wno-unused-parameter -I"$jdk/include" -I"$jdk/include/linux" \
      -o "target/native/lib$name.so" "stubs/native/$name.c"
done
