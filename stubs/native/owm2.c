/* Stand-in for the native wallet library owm2: each native of NZNative that the wallet code reaches
 * forwards to the static method of the same name in the Java class owm2.Owm2 (stubs/owm2/Owm2.java),
 * which does the work. The context argument is not used. Built by the Maven build into target/native. */
#include <jni.h>

#define S "Ljava/lang/String;"
#define NZ(name) JNICALL Java_oracle_security_wallet_NZNative_##name

static jmethodID method(JNIEnv *env, jclass *owm, const char *name, const char *sig)
{
    *owm = (*env)->FindClass(env, "owm2/Owm2");
    return *owm == NULL ? NULL : (*env)->GetStaticMethodID(env, *owm, name, sig);
}

#define FORWARD(type, name, sig, ...) \
    jclass owm; \
    jmethodID id = method(env, &owm, name, sig); \
    return id == NULL ? 0 : (*env)->CallStatic##type##Method(env, owm, id, ##__VA_ARGS__);

JNIEXPORT void NZ(nativeInitialize)(JNIEnv *env, jclass cls)
{
    /* nothing to set up */
}

JNIEXPORT jstring NZ(nativeGetDefaultWRL)(JNIEnv *env, jclass cls, jbyteArray ctx)
{
    FORWARD(Object, "getDefaultWRL", "()" S)
}

JNIEXPORT jstring NZ(nativeFetchPkcs11TokenLabel)(JNIEnv *env, jclass cls, jbyteArray ctx, jstring lib)
{
    FORWARD(Object, "fetchPkcs11TokenLabel", "(" S ")" S, lib)
}

JNIEXPORT jint NZ(nativeInsertPkcs11PvtKey)(JNIEnv *env, jclass cls, jbyteArray ctx, jstring lib, jstring label,
                                            jstring pwd, jbyteArray cert, jbyteArray key)
{
    FORWARD(Int, "insertPkcs11PvtKey", "(" S S S "[B[B)I", lib, label, pwd, cert, key)
}

JNIEXPORT jint NZ(nativeTestPKCS11Login)(JNIEnv *env, jclass cls, jbyteArray ctx, jstring lib, jstring label,
                                         jstring pwd)
{
    FORWARD(Int, "testPKCS11Login", "(" S S S ")I", lib, label, pwd)
}

/* SunPKCS11 needs neither the library type nor the token limit */
JNIEXPORT jbyteArray NZ(nativePkcs11AddCertReq)(JNIEnv *env, jclass cls, jbyteArray ctx, jstring dn, jstring lib,
                                                jstring type, jstring label, jint limit, jstring pwd)
{
    FORWARD(Object, "pkcs11AddCertReq", "(" S S S S ")[B", dn, lib, label, pwd)
}

JNIEXPORT jint NZ(nativePkcs11HasMatchingPvtKey)(JNIEnv *env, jclass cls, jbyteArray ctx, jstring lib, jstring label,
                                                 jstring pwd, jbyteArray cert)
{
    FORWARD(Int, "pkcs11HasMatchingPvtKey", "(" S S S "[B)I", lib, label, pwd, cert)
}

JNIEXPORT jint NZ(nativeVerifyPkcs11Credentials)(JNIEnv *env, jclass cls, jbyteArray ctx, jbyteArray wallet)
{
    FORWARD(Int, "verifyPkcs11Credentials", "([B)I", wallet)
}

JNIEXPORT jint NZ(nativeaddPkcs11Info)(JNIEnv *env, jclass cls, jbyteArray ctx, jbyteArray wallet, jstring lib,
                                       jstring label, jstring name, jstring pin)
{
    FORWARD(Int, "addPkcs11Info", "([B" S S S S ")I", wallet, lib, label, name, pin)
}

JNIEXPORT jbyteArray NZ(nativeGetPersonasWithTypeOld)(JNIEnv *env, jclass cls, jbyteArray ctx, jstring loc,
                                                      jstring pwd)
{
    FORWARD(Object, "getPersonasWithTypeOld", "(" S S ")[B", loc, pwd)
}

JNIEXPORT jboolean NZ(nativeGetWCache)(JNIEnv *env, jclass cls, jbyteArray ctx, jbyteArray wallet, jobject cache)
{
    FORWARD(Boolean, "getWCache", "([BLoracle/security/wallet/WalletCache;)Z", wallet, cache)
}

JNIEXPORT jbyteArray NZ(nativeGetWalletPersonaListPtr)(JNIEnv *env, jclass cls, jbyteArray ctx, jbyteArray wallet)
{
    FORWARD(Object, "getWalletPersonaListPtr", "([B)[B", wallet)
}

JNIEXPORT jbyteArray NZ(nativeGetNextPersonaPtr)(JNIEnv *env, jclass cls, jbyteArray persona)
{
    FORWARD(Object, "getNextPersonaPtr", "([B)[B", persona)
}

JNIEXPORT jboolean NZ(nativeGetICache)(JNIEnv *env, jclass cls, jbyteArray ctx, jbyteArray identity, jobject cache)
{
    FORWARD(Boolean, "getICache", "([BLoracle/security/wallet/IdentityCache;)Z", identity, cache)
}

JNIEXPORT jboolean NZ(nativeGetCCache)(JNIEnv *env, jclass cls, jbyteArray ctx, jbyteArray cert, jobject cache)
{
    FORWARD(Boolean, "getCCache", "([BLoracle/security/wallet/CertificateCache;)Z", cert, cache)
}

JNIEXPORT jbyteArray NZ(nativeRegLoadWallet)(JNIEnv *env, jclass cls, jbyteArray ctx, jstring loc, jstring pwd)
{
    FORWARD(Object, "regLoadWallet", "(" S S ")[B", loc, pwd)
}

JNIEXPORT jboolean NZ(nativeRegStoreWallet)(JNIEnv *env, jclass cls, jbyteArray ctx, jbyteArray wallet, jstring loc,
                                            jstring pwd)
{
    FORWARD(Boolean, "regStoreWallet", "([B" S S ")Z", wallet, loc, pwd)
}

JNIEXPORT jboolean NZ(nativegetregkeylist)(JNIEnv *env, jobject self, jstring key, jstring subkey)
{
    FORWARD(Boolean, "getRegKeyList", "(" S S ")Z", key, subkey)
}
