/* The app's native library "conference-video", built for this host (see pom.xml). */
#include <jni.h>
