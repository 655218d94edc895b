/*
 * Plain stand-in for the native library "sigver" (not in the tree) that SignatureVerification
 * loads. The app's signing certificate is not known here and none is made up, so the signature
 * check always refuses.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_garmin_android_apps_phonelink_bussiness_security_SignatureVerification_isSignatureCorrect(
        JNIEnv *env, jclass cls, jobject context) {
    return JNI_FALSE;
}
