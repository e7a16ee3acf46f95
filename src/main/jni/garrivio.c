/*
 * libGARRIVIO: the glue between ARActivity / ARGLRenderer and the QCAR engine (qcar.h).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#include "qcar.h"

#define ACTIVITY(name) Java_com_garrivio_android_workshop_ARActivity_##name
#define RENDERER(name) Java_com_garrivio_android_workshop_ARGLRenderer_##name
#define MAX_NAME 128

static jobject asset_manager;
static int screen_width, screen_height, orientation;
static float projection[16];
static char marker_name[MAX_NAME];

JNIEXPORT jint JNICALL ACTIVITY(nativeInitNative)(JNIEnv *env, jobject obj, jobject assets,
		jint width, jint height, jint color_depth, jstring external_path) {
	(void) obj; (void) color_depth; (void) external_path;
	if (asset_manager != NULL) {
		(*env)->DeleteGlobalRef(env, asset_manager);
	}
	asset_manager = (*env)->NewGlobalRef(env, assets);
	screen_width = width;
	screen_height = height;
	return asset_manager != NULL;
}

JNIEXPORT void JNICALL ACTIVITY(nativePreload)(JNIEnv *env, jobject obj, jint native_orientation) {
	(void) env; (void) obj;
	orientation = native_orientation;
}

JNIEXPORT jint JNICALL ACTIVITY(nativeInitImageTracker)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	return qcar_tracker_init();
}

JNIEXPORT void JNICALL ACTIVITY(nativeDeinitImageTracker)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	qcar_tracker_deinit();
}

/* Reads the whole asset through AssetManager.open(name); NULL when it can't be had. */
static char *read_asset(JNIEnv *env, jstring name, long *length) {
	jclass am_class, in_class;
	jobject in;
	jbyteArray buffer;
	jmethodID open, read, close;
	char *data = NULL;
	long size = 0, capacity = 0;
	jint n;

	am_class = (*env)->GetObjectClass(env, asset_manager);
	open = (*env)->GetMethodID(env, am_class, "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
	in = (*env)->CallObjectMethod(env, asset_manager, open, name);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	in_class = (*env)->GetObjectClass(env, in);
	read = (*env)->GetMethodID(env, in_class, "read", "([B)I");
	close = (*env)->GetMethodID(env, in_class, "close", "()V");
	buffer = (*env)->NewByteArray(env, 4096);
	while ((n = (*env)->CallIntMethod(env, in, read, buffer)) > 0) {
		if (size + n > capacity) {
			capacity = (size + n) * 2;
			data = realloc(data, capacity);
		}
		(*env)->GetByteArrayRegion(env, buffer, 0, n, (jbyte *) data + size);
		size += n;
	}
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		free(data);
		data = NULL;
	}
	(*env)->CallVoidMethod(env, in, close);
	(*env)->ExceptionClear(env);
	*length = size;
	return data;
}

JNIEXPORT jint JNICALL ACTIVITY(nativeLoadTrackerData)(JNIEnv *env, jobject obj, jstring filepath) {
	long length = 0;
	char *xml;
	int count;
	(void) obj;
	if (asset_manager == NULL || (xml = read_asset(env, filepath, &length)) == NULL) {
		return 0;
	}
	count = qcar_dataset_load(xml, length);
	free(xml);
	return count;
}

JNIEXPORT void JNICALL ACTIVITY(nativeStartCamera)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	qcar_camera_start();
}

JNIEXPORT void JNICALL ACTIVITY(nativeStopCamera)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	qcar_camera_stop();
	marker_name[0] = '\0';
}

JNIEXPORT jboolean JNICALL ACTIVITY(nativeSetFocusMode)(JNIEnv *env, jobject obj, jint mode) {
	(void) env; (void) obj;
	return qcar_camera_set_focus_mode(mode) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL ACTIVITY(nativeAutoFocus)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	return qcar_camera_autofocus() ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL ACTIVITY(nativeDeinitNative)(JNIEnv *env, jobject obj) {
	(void) obj;
	if (asset_manager != NULL) {
		(*env)->DeleteGlobalRef(env, asset_manager);
		asset_manager = NULL;
	}
	marker_name[0] = '\0';
}

JNIEXPORT void JNICALL ACTIVITY(nativeDeinitTrackerData)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	qcar_dataset_unload();
}

JNIEXPORT void JNICALL ACTIVITY(nativeSetProjectionMatrix)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	qcar_camera_projection(2.0f, 2000.0f, projection);
}

JNIEXPORT jstring JNICALL ACTIVITY(nativeGotMarkerName)(JNIEnv *env, jobject obj) {
	(void) obj;
	return (*env)->NewStringUTF(env, marker_name);
}

JNIEXPORT void JNICALL RENDERER(nativeInit)(JNIEnv *env, jobject obj) {
	(void) env; (void) obj;
	qcar_renderer_init();
}

JNIEXPORT void JNICALL RENDERER(nativeUpdate)(JNIEnv *env, jobject obj, jint width, jint height) {
	(void) env; (void) obj;
	screen_width = width;
	screen_height = height;
	qcar_renderer_set_size(width, height);
}

JNIEXPORT void JNICALL RENDERER(nativeDraw)(JNIEnv *env, jobject obj) {
	const char *name;
	(void) env; (void) obj;
	qcar_renderer_draw();
	name = qcar_frame_tracked();
	marker_name[0] = '\0';
	if (name != NULL) {
		strncat(marker_name, name, MAX_NAME - 1);
	}
}
