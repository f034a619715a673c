/* The app's native library "conference-video", built for this host (see pom.xml): a plain
 * stand-in for the app's hidden native code. SplashActivity's methods compute their values from
 * their arguments and from what JniHandler reports; status goes through JniHandler.updateStatus. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jint last_inc = 0;
static jint last_code = 0;

static jobject handler(JNIEnv *env, jclass *cls) {
    *cls = (*env)->FindClass(env, "com/pelsatia/livevideocallworld/JniHandler");
    return (*env)->NewObject(env, *cls, (*env)->GetMethodID(env, *cls, "<init>", "()V"));
}

static void status(JNIEnv *env, const char *name, jint value) {
    jclass cls;
    jobject h = handler(env, &cls);
    char text[64];
    snprintf(text, sizeof text, "%s %d", name, value);
    jstring msg = (*env)->NewStringUTF(env, text);
    (*env)->CallVoidMethod(env, h, (*env)->GetMethodID(env, cls, "updateStatus", "(Ljava/lang/String;)V"), msg);
}

static jintArray ints(JNIEnv *env, const jint *values, jsize n) {
    jintArray array = (*env)->NewIntArray(env, n);
    (*env)->SetIntArrayRegion(env, array, 0, n, values);
    return array;
}

/* the last part of a dotted name */
JNIEXPORT jstring JNICALL
Java_com_pelsatia_livevideocallworld_activity_SplashActivity_DescMode(JNIEnv *env, jobject self, jstring name) {
    const char *text = (*env)->GetStringUTFChars(env, name, NULL);
    const char *dot = strrchr(text, '.');
    jstring result = (*env)->NewStringUTF(env, dot ? dot + 1 : text);
    (*env)->ReleaseStringUTFChars(env, name, text);
    return result;
}

JNIEXPORT jint JNICALL
Java_com_pelsatia_livevideocallworld_activity_SplashActivity_IncValue(JNIEnv *env, jobject self) {
    status(env, "IncValue", ++last_inc);
    return last_inc;
}

/* a four-digit code from the OS version and the runtime's free memory */
JNIEXPORT jint JNICALL
Java_com_pelsatia_livevideocallworld_activity_SplashActivity_decCode(JNIEnv *env, jobject self) {
    jclass cls;
    jobject h = handler(env, &cls);
    jlong memory = (*env)->CallLongMethod(env, h, (*env)->GetMethodID(env, cls, "getRuntimeMemorySize", "()J"));
    jstring version = (*env)->CallStaticObjectMethod(env, cls,
            (*env)->GetStaticMethodID(env, cls, "getBuildVersion", "()Ljava/lang/String;"));
    jint sum = 0;
    if (version != NULL) {
        const char *text = (*env)->GetStringUTFChars(env, version, NULL);
        for (const char *c = text; *c; c++) sum += *c;
        (*env)->ReleaseStringUTFChars(env, version, text);
    }
    last_code = 1000 + (jint) ((memory + sum) % 9000);
    status(env, "decCode", last_code);
    return last_code;
}

JNIEXPORT jint JNICALL
Java_com_pelsatia_livevideocallworld_activity_SplashActivity_MultiValue(JNIEnv *env, jobject self) {
    return last_inc * last_code;
}

JNIEXPORT jint JNICALL
Java_com_pelsatia_livevideocallworld_activity_SplashActivity_PlusValue(JNIEnv *env, jobject self) {
    return last_inc + last_code;
}

JNIEXPORT jintArray JNICALL
Java_com_pelsatia_livevideocallworld_activity_SplashActivity_returnUser(JNIEnv *env, jobject self, jint plus, jint multi) {
    jint values[4] = {plus, multi, plus + multi, plus * multi};
    return ints(env, values, 4);
}

/* a Fibonacci run from (index, randomCode), as many terms as the package name's length mod 10 plus 5 */
JNIEXPORT jintArray JNICALL
Java_com_pelsatia_livevideocallworld_activity_SplashActivity_returnfibo(JNIEnv *env, jobject self, jint index, jstring package, jint random) {
    jsize n = (*env)->GetStringUTFLength(env, package) % 10 + 5;
    jint values[15] = {index, random};
    for (jsize i = 2; i < n; i++) values[i] = values[i - 1] + values[i - 2];
    return ints(env, values, n);
}
