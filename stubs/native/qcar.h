/*
 * Stand-in for the QCAR AR engine's native side (libQCAR; not rebuilt): a tracker that loads a
 * data set's target names, a camera that starts, stops and focuses, a renderer that draws
 * nothing, and a frame whose tracking result is the data-set target held in front of the running
 * camera (com.qualcomm.QCAR.QCAR.holdTarget). No image recognition.
 */
#ifndef QCAR_STUB_H
#define QCAR_STUB_H

int qcar_tracker_init(void);
void qcar_tracker_deinit(void);
/* Reads the <ImageTarget name="..."/> entries of a data set; returns how many it holds. */
int qcar_dataset_load(const char *xml, long length);
void qcar_dataset_unload(void);

int qcar_camera_start(void);
void qcar_camera_stop(void);
int qcar_camera_set_focus_mode(int mode);
int qcar_camera_autofocus(void);
/* The camera's projection matrix, column-major, for the given clipping planes. */
void qcar_camera_projection(float near_plane, float far_plane, float matrix[16]);

void qcar_renderer_init(void);
void qcar_renderer_set_size(int width, int height);
void qcar_renderer_draw(void);

/* The name of the target tracked in the current frame, or NULL; valid until the next call. */
const char *qcar_frame_tracked(void);

#endif
