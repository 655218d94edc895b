/*
 * Plain stand-in for the native map library "opengl-maps" (not in the tree): the JNI methods that
 * GarminMobileApplication, mpm/opengl and mpm/vehicle declare, and no map rendering. Each create*
 * hands back a live handle that its destroy/delete frees; the drawing and update calls do nothing;
 * a tile's map spec holds its x, y and zoom, a vehicle has no frames. Built by the Maven build
 * (stubs/native/build.sh).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define FN(cls, name) JNICALL Java_com_garmin_android_obn_client_##cls##_##name
#define NEW_HANDLE() ((jlong) (intptr_t) calloc(1, sizeof(long)))
#define FREE_HANDLE(h) free((void *) (intptr_t) (h))

/* GarminMobileApplication */
JNIEXPORT void FN(GarminMobileApplication, initOpenGlMaps)(JNIEnv *e, jobject o, jboolean debuggable, jfloat density) {}

/* mpm.opengl.RenderedTileManager */
JNIEXPORT jlong FN(mpm_opengl_RenderedTileManager, createNativeRenderedTileManager)(JNIEnv *e, jobject o, jint max) { return NEW_HANDLE(); }
JNIEXPORT void FN(mpm_opengl_RenderedTileManager, destroyNativeRenderedTileManager)(JNIEnv *e, jobject o, jlong h) { FREE_HANDLE(h); }

/* mpm.opengl.MapTileRenderer */
JNIEXPORT jlong FN(mpm_opengl_MapTileRenderer, createNativeMapTileRenderer)(JNIEnv *e, jobject o, jlong tiles) { return NEW_HANDLE(); }
JNIEXPORT void FN(mpm_opengl_MapTileRenderer, deleteNativeMapTileRenderer)(JNIEnv *e, jobject o, jlong h) { FREE_HANDLE(h); }
JNIEXPORT void FN(mpm_opengl_MapTileRenderer, setColorMode)(JNIEnv *e, jobject o, jlong h, jint night) {}
JNIEXPORT void FN(mpm_opengl_MapTileRenderer, setModelsEnabled)(JNIEnv *e, jobject o, jlong h, jboolean on) {}
JNIEXPORT void FN(mpm_opengl_MapTileRenderer, setTrafficEnabled)(JNIEnv *e, jobject o, jlong h, jboolean on) {}
JNIEXPORT void FN(mpm_opengl_MapTileRenderer, stop)(JNIEnv *e, jobject o, jlong h) {}

/* mpm.opengl.OpenGlMapRenderer */
JNIEXPORT jlong FN(mpm_opengl_OpenGlMapRenderer, createNativeRenderer)(JNIEnv *e, jobject o, jlong tiles) { return NEW_HANDLE(); }
JNIEXPORT void FN(mpm_opengl_OpenGlMapRenderer, deleteNativeRenderer)(JNIEnv *e, jobject o, jlong h) { FREE_HANDLE(h); }
JNIEXPORT void FN(mpm_opengl_OpenGlMapRenderer, init)(JNIEnv *e, jobject o, jlong h) {}
JNIEXPORT void FN(mpm_opengl_OpenGlMapRenderer, render)(JNIEnv *e, jobject o, jlong h) {}
JNIEXPORT void FN(mpm_opengl_OpenGlMapRenderer, resize)(JNIEnv *e, jobject o, jlong h, jint w, jint ht) {}
JNIEXPORT void FN(mpm_opengl_OpenGlMapRenderer, viewCoordsToGeoBounds)(JNIEnv *e, jobject o, jlong h, jint x1, jint y1, jint x2, jint y2, jintArray out) {}

/* mpm.opengl.PoiProviderImpl */
JNIEXPORT jlong FN(mpm_opengl_PoiProviderImpl, createNativePoiProvider)(JNIEnv *e, jobject o) { return NEW_HANDLE(); }
JNIEXPORT void FN(mpm_opengl_PoiProviderImpl, putStaticPois)(JNIEnv *e, jobject o, jlong h, jint z, jint x, jint y, jint t, jint s, jint m) {}
JNIEXPORT void FN(mpm_opengl_PoiProviderImpl, putPrimaryPois)(JNIEnv *e, jobject o, jlong h, jint z, jint x, jint y, jint t, jint s, jint m) {}
JNIEXPORT void FN(mpm_opengl_PoiProviderImpl, putSecondaryPois)(JNIEnv *e, jobject o, jlong h, jint z, jint x, jint y, jint t, jint s, jint m) {}

/* mpm.opengl.MapTileRenderTask: the line width array is left as the caller filled it */
JNIEXPORT void FN(mpm_opengl_MapTileRenderTask, getLineWidth)(JNIEnv *e, jobject o, jlong map, jint type, jfloatArray out) {}

/* mpm.opengl.MapTileDelegate: the tile's MapSpec (x = 1, y = 2, zoom = 3) in protobuf encoding, each
 * field a key byte (field number << 3, varint type 0) and its value as a varint (an int32 sign-extended
 * to 64 bits, 7 bits a byte, low bits first) */
static int put_field(jbyte *out, int field, jint value) {
    uint64_t v = (uint64_t) (int64_t) value;
    int n = 0;
    out[n++] = (jbyte) (field << 3);
    do {
        out[n++] = (jbyte) ((v & 0x7f) | (v > 0x7f ? 0x80 : 0));
        v >>= 7;
    } while (v);
    return n;
}

JNIEXPORT jbyteArray FN(mpm_opengl_MapTileDelegate, getMapSpec)(JNIEnv *e, jobject o, jint x, jint y, jint z) {
    jbyte spec[3 * 11];
    int n = put_field(spec, 1, x);
    n += put_field(spec + n, 2, y);
    n += put_field(spec + n, 3, z);
    jbyteArray out = (*e)->NewByteArray(e, n);
    (*e)->SetByteArrayRegion(e, out, 0, n, spec);
    return out;
}

/* mpm.opengl.OpenGlMapBuilder */
#define B(name, ...) JNIEXPORT void FN(mpm_opengl_OpenGlMapBuilder, name)(JNIEnv *e, jobject o, jlong h, ##__VA_ARGS__) {}
JNIEXPORT jlong FN(mpm_opengl_OpenGlMapBuilder, createNativeMapBuilder)(JNIEnv *e, jobject o, jlong r, jlong t, jlong p, jstring path) { return NEW_HANDLE(); }
JNIEXPORT void FN(mpm_opengl_OpenGlMapBuilder, destroyNativeMapBuilder)(JNIEnv *e, jobject o, jlong h) { FREE_HANDLE(h); }
B(endUpdateRoute, jint lat, jint lon, jint zoom, jint w, jint ht)
B(followVehicle)
B(notifyNewMapVersion)
B(notifyNewPois)
B(notifySelectedPoiChanged)
B(refresh, jboolean immediate)
B(setStartFlagEnabled, jboolean on)
B(setTurnsArrowsEnabled, jboolean on)
B(setVehicleFilename, jstring file)
B(setWeatherZonesEnabled, jboolean on)
B(start)
B(startUpdateRoute)
B(stop)
B(updateDayNight, jboolean night)
B(updateDrawModels, jboolean on)
B(updateLocation, jint lat, jint lon, jfloat hdg, jfloat alt, jfloat speed, jboolean started)
B(updateManeuver)
B(updateManeuverIndex, jint leg)
B(updateMapCenterWithOffset, jint lat, jint lon, jfloat fx, jint fy, jint fz, jboolean rot)
B(updateMapView, jint view)
B(updateRouteLeg, jintArray latLons, jint leg)
B(updateRouteLegWithColor, jintArray latLons, jint leg, jint r, jint g, jint b)
B(updateTouchState, jboolean touching)
B(updateTraffic, jintArray points, jint speed, jint severity)
B(updateVehicle, jstring file)
B(updateViewSize, jint w, jint ht)
B(updateWeatherZones, jintArray names, jobjectArray polygons)
B(updateZoomIndex, jint index, jfloat heightFract, jboolean adjust)

/* mpm.vehicle.GarminVehicle: a vehicle without frames */
JNIEXPORT jlong FN(mpm_vehicle_GarminVehicle, createNativeVehicle)(JNIEnv *e, jobject o, jstring file) { return NEW_HANDLE(); }
JNIEXPORT jint FN(mpm_vehicle_GarminVehicle, getNumberOfFrames)(JNIEnv *e, jobject o, jlong h) { return 0; }
JNIEXPORT jintArray FN(mpm_vehicle_GarminVehicle, getVehicleFrame)(JNIEnv *e, jobject o, jlong h, jint frame) { return NULL; }
JNIEXPORT jint FN(mpm_vehicle_GarminVehicle, getWidth)(JNIEnv *e, jobject o, jlong h) { return 0; }
JNIEXPORT jint FN(mpm_vehicle_GarminVehicle, getHeight)(JNIEnv *e, jobject o, jlong h) { return 0; }
JNIEXPORT jboolean FN(mpm_vehicle_GarminVehicle, getIsPedestrain)(JNIEnv *e, jobject o, jlong h) { return JNI_FALSE; }
JNIEXPORT void FN(mpm_vehicle_GarminVehicle, destroyNativeVehicle)(JNIEnv *e, jobject o, jlong h) { FREE_HANDLE(h); }
