/* Stands in for the native blurdetector library: variance of the Laplacian of the grey image. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jdouble JNICALL Java_com_hzy_blur_detector_BlurDetectorApi_detectFromPath(JNIEnv *env, jclass cls, jstring path) {
    jclass factory = (*env)->FindClass(env, "android/graphics/BitmapFactory");
    jmethodID decode = (*env)->GetStaticMethodID(env, factory, "decodeFile", "(Ljava/lang/String;)Landroid/graphics/Bitmap;");
    jobject bitmap = (*env)->CallStaticObjectMethod(env, factory, decode, path);
    if (bitmap == NULL) return -1;
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
    jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
    if (w < 3 || h < 3) return -1;
    jintArray array = (*env)->NewIntArray(env, w * h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V"), array, 0, w, 0, 0, w, h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "recycle", "()V"));
    jint *px = (*env)->GetIntArrayElements(env, array, NULL);
    double *grey = malloc(sizeof(double) * w * h);
    for (long i = 0; i < (long) w * h; i++) {
        unsigned int p = (unsigned int) px[i];
        grey[i] = (0.299 * ((p >> 16) & 255) + 0.587 * ((p >> 8) & 255) + 0.114 * (p & 255));
    }
    (*env)->ReleaseIntArrayElements(env, array, px, JNI_ABORT);
    double sum = 0, sq = 0;
    for (int y = 1; y < h - 1; y++) {
        for (int x = 1; x < w - 1; x++) {
            long i = (long) y * w + x;
            double l = grey[i - 1] + grey[i + 1] + grey[i - w] + grey[i + w] - 4 * grey[i];
            sum += l;
            sq += l * l;
        }
    }
    free(grey);
    double n = (double) (w - 2) * (h - 2);
    return sq / n - (sum / n) * (sum / n);
}
