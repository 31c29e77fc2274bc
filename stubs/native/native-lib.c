/*
 * Stand-in for the app's native library. Each screen reads a "key:value:path" string from it and
 * rebuilds its URL as Base.decode(key, value) + path. Here every key and value is "api:server",
 * which Base.decode turns into the api.server setting; nothing is hidden or decoded.
 */
#include <jni.h>

#define CONFIG(cls, method, path) \
    JNIEXPORT jstring JNICALL Java_com_lordavel_topup_##cls##_##method(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, "api:server:" path); \
    }

CONFIG(screens_ChatActivity, admins, "admins")
CONFIG(screens_CompanyActivity, aboutCompany, "about")
CONFIG(screens_Complain, getSupport, "support")
CONFIG(screens_NotificationActivity, notifications, "notifications")
CONFIG(fragments_HomeFragment, home, "home")
CONFIG(screens_AddMoney, addMoney, "add-money")
CONFIG(screens_MobileBanking, mobileBanking, "mobile-banking")
