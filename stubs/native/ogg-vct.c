/*
 * Plain stand-in for the native voice library "ogg-vct" (not in the tree) that nav/VCT calls.
 * getWavObjectFromNativeCode reads the requested word segments (offset, length) of the voice file
 * and returns them joined, as stored: no descrambling with the key and no Ogg decoding. Null when
 * the file or a segment can't be read.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT jbyteArray JNICALL Java_com_garmin_android_obn_client_nav_VCT_getWavObjectFromNativeCode(
        JNIEnv *env, jclass cls, jintArray lengths, jintArray offsets, jlong key, jstring file) {
    if (lengths == NULL || offsets == NULL || file == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, lengths);
    if ((*env)->GetArrayLength(env, offsets) < n) return NULL;
    jint *len = (*env)->GetIntArrayElements(env, lengths, NULL);
    jint *off = (*env)->GetIntArrayElements(env, offsets, NULL);
    const char *path = (*env)->GetStringUTFChars(env, file, NULL);
    FILE *f = fopen(path, "rb");
    long total = 0;
    for (jsize i = 0; i < n; i++) total += len[i] > 0 ? len[i] : 0;
    char *buf = malloc(total > 0 ? total : 1);
    long at = 0;
    int ok = f != NULL && buf != NULL;
    for (jsize i = 0; ok && i < n; i++) {
        if (len[i] <= 0) continue;
        ok = fseek(f, off[i], SEEK_SET) == 0 && fread(buf + at, 1, len[i], f) == (size_t) len[i];
        at += len[i];
    }
    jbyteArray out = NULL;
    if (ok && (out = (*env)->NewByteArray(env, (jsize) total)) != NULL)
        (*env)->SetByteArrayRegion(env, out, 0, (jsize) total, (const jbyte *) buf);
    if (f) fclose(f);
    free(buf);
    (*env)->ReleaseStringUTFChars(env, file, path);
    (*env)->ReleaseIntArrayElements(env, offsets, off, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, lengths, len, JNI_ABORT);
    return out;
}
