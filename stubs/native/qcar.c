/*
 * Stand-in for the QCAR AR engine's native side (libQCAR; not rebuilt). See qcar.h.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#include "qcar.h"

#define MAX_TARGETS 64
#define MAX_NAME 128

/* The stand-in camera: 640x480 with a fixed focal length, in pixels. */
#define CAMERA_WIDTH 640.0f
#define CAMERA_HEIGHT 480.0f
#define CAMERA_FOCAL 600.0f

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int tracker_ready;
static int target_count;
static char targets[MAX_TARGETS][MAX_NAME];
static int camera_running;
static int focus_mode = -1;
static char held[MAX_NAME];
static char tracked[MAX_NAME];

int qcar_tracker_init(void) {
	tracker_ready = 1;
	return 1;
}

void qcar_tracker_deinit(void) {
	qcar_dataset_unload();
	tracker_ready = 0;
}

int qcar_dataset_load(const char *xml, long length) {
	static const char tag[] = "<ImageTarget";
	const char *end = xml + length;
	const char *p = xml;
	if (!tracker_ready) {
		return 0;
	}
	pthread_mutex_lock(&lock);
	target_count = 0;
	while (target_count < MAX_TARGETS) {
		const char *q, *name;
		size_t n;
		for (; p + sizeof(tag) - 1 <= end && strncmp(p, tag, sizeof(tag) - 1) != 0; p++) {
		}
		if (p + sizeof(tag) - 1 > end) {
			break;
		}
		p += sizeof(tag) - 1;
		for (q = p; q < end && *q != '>'; q++) {
		}
		for (name = p; name + 6 <= q && strncmp(name, "name=\"", 6) != 0; name++) {
		}
		if (name + 6 > q) {
			continue;
		}
		name += 6;
		for (n = 0; name + n < q && name[n] != '"'; n++) {
		}
		if (n > 0 && n < MAX_NAME) {
			memcpy(targets[target_count], name, n);
			targets[target_count][n] = '\0';
			target_count++;
		}
		p = q;
	}
	pthread_mutex_unlock(&lock);
	return target_count;
}

void qcar_dataset_unload(void) {
	pthread_mutex_lock(&lock);
	target_count = 0;
	pthread_mutex_unlock(&lock);
}

int qcar_camera_start(void) {
	camera_running = 1;
	return 1;
}

void qcar_camera_stop(void) {
	camera_running = 0;
}

int qcar_camera_set_focus_mode(int mode) {
	/* Normal, triggered, continuous and infinity focus are known; a stopped camera refuses. */
	if (!camera_running || mode < 0 || mode > 3) {
		return 0;
	}
	focus_mode = mode;
	return 1;
}

int qcar_camera_autofocus(void) {
	return camera_running && focus_mode >= 0;
}

void qcar_camera_projection(float near_plane, float far_plane, float m[16]) {
	memset(m, 0, 16 * sizeof(float));
	m[0] = 2.0f * CAMERA_FOCAL / CAMERA_WIDTH;
	m[5] = 2.0f * CAMERA_FOCAL / CAMERA_HEIGHT;
	m[10] = (far_plane + near_plane) / (far_plane - near_plane);
	m[11] = 1.0f;
	m[14] = -2.0f * far_plane * near_plane / (far_plane - near_plane);
}

void qcar_renderer_init(void) {
}

void qcar_renderer_set_size(int width, int height) {
	(void) width;
	(void) height;
}

void qcar_renderer_draw(void) {
}

const char *qcar_frame_tracked(void) {
	int i;
	const char *result = NULL;
	pthread_mutex_lock(&lock);
	if (camera_running && held[0] != '\0') {
		for (i = 0; i < target_count; i++) {
			if (strcmp(targets[i], held) == 0) {
				strcpy(tracked, held);
				result = tracked;
				break;
			}
		}
	}
	pthread_mutex_unlock(&lock);
	return result;
}

JNIEXPORT void JNICALL Java_com_qualcomm_QCAR_QCAR_holdTarget(JNIEnv *env, jclass cls, jstring name) {
	const char *chars;
	(void) cls;
	pthread_mutex_lock(&lock);
	held[0] = '\0';
	if (name != NULL) {
		chars = (*env)->GetStringUTFChars(env, name, NULL);
		strncat(held, chars, MAX_NAME - 1);
		(*env)->ReleaseStringUTFChars(env, name, chars);
	}
	pthread_mutex_unlock(&lock);
}
