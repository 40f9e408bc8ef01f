/*
 * Wraps a native wallet library in static Java helpers for wallets, personas, certificates,
 * certificate requests, PKCS#11 settings and registry keys. loadNative loads the library once and
 * runs native initialization. Each helper then forwards to a private native method, passing the
 * shared static oss_context wherever the signature takes a context. Wallets, personas and their
 * entries travel as byte arrays that the Java side never inspects. Lists are walked by fetching a
 * head element and then each next element until null, and native failures become NZException,
 * either from an int status or from a false or null result.
 */
package oracle.security.wallet;

import java.util.Enumeration;
import java.util.Vector;

import oracle.security.admin.util.AdminTRACE;

public class NZNative
{

    /**
     * Number of leading registryKeyList entries that getRegKeyList copies out; while it stays 0, a
     * successful listing yields an empty Vector and registryKeyList is never read.
     */
    private int numRegKeys               = 0;

    /**
     * Context handle given as the first argument to every native call that takes one; being
     * static, it is shared by all callers and all NZNative instances.
     */
    private static byte [] oss_context=null;
    /**
     * Static, so each new NZNative overwrites it with the current trace level for everyone.
     */
    private static int myDbg=4;
    private String[] registryKeyList;
    /**
     * Guards loadNative; it becomes true only after the library has loaded and nativeInitialize
     * has returned, so a failed load leaves it false and the next call tries again.
     */
    private static boolean     nativeLoaded = false;
    /**
     * Public and mutable; it is computed once, when the class initializes.
     */
    public static boolean      isWindows = false;

    static {
        // A missing os.name property falls back to DEFAULT, which does not start with Windows and
        // so leaves the flag false; the prefix match is case-sensitive.
        if(System.getProperty("os.name","DEFAULT").startsWith("Windows")) {
            isWindows = true;
        }
        else {
            isWindows =false;
        }
    }

    /**
     * Returns the native result unchanged. It does not call loadNative, so the library must
     * already be loaded; otherwise the native call throws UnsatisfiedLinkError.
     */
    static boolean setPkcs11Password(byte[] theWallet, String password)
    {
        boolean retval = true;
        retval = nativeSetPKCS11Pwd(oss_context,theWallet,password);
        return (retval);
    }

    /**
     * Loads the library if needed and returns the native array without checking it for null.
     */
    public static byte [] Pkcs11AddCertReq(String wallet_dn, String lib_path,
                                           String lib_type, String token_label,
                                           int token_limit, String password)
        throws NZException
    {
        loadNative();
        return nativePkcs11AddCertReq(oss_context, wallet_dn, lib_path,
                                      lib_type, token_label,
                                      token_limit, password);
    }

    private static native boolean nativeExportCertReq(byte [] context, byte [] theWallet, String theFile);
    /**
     * Collects the persona's certificates. The list call yields the first element,
     * nativeGetNextCertPtr yields each following one, and null ends the walk. For example, a chain
     * of three elements gives an Enumeration of three arrays in the order native returned them.
     */
    static Enumeration getPersonaCerts(byte [] thePersona)
    {
        byte [] theCert = null;
        Vector  certVector = new Vector();
        {
            theCert = nativeGetPersonaCertsList(oss_context,thePersona);
            if (null == theCert) {
                // An empty list only logs a warning; the caller still gets an empty Enumeration
                // rather than null.
                AdminTRACE.logAlways( "Warning: Empty Cert List.");
            }
            else
            {
                while(null != theCert)
                {
                    certVector.addElement(theCert);
                    // Each element is also the handle used to fetch its successor, so it is stored
                    // before stepping on.
                    theCert = nativeGetNextCertPtr(theCert);
                }
            }
        }
        return (certVector.elements());
    }


    /**
     * Yields the head of the wallet's persona chain, or null when there is none; getWalletPersonas
     * follows it with nativeGetNextPersonaPtr.
     */
    private static native byte [] nativeGetWalletPersonaListPtr(byte [] context, byte [] theWallet);
    /**
     * Status 0 means success and any other value is thrown as NZException(status), so the method
     * never returns false.
     */
    static boolean convertToPkcs11(byte[] theWallet, String lib, String label) throws NZException
    {
        boolean retval = true;
        int status =0;
        status= nativeConvertToPKCS11(oss_context, theWallet, lib, label);
        if(status == 0)
           retval =true;
        else
          throw new NZException(status);
        return (retval);
    }



    private static native String nativeFetchPkcs11TokenLabel(
                                     byte [] context, String lib_name);

    /**
     * Always returns true without reading either argument.
     */
    static boolean isPersonaValid(byte [] thePersona, String password)
    {
        return (true);
    }

    private static native byte [] nativeRegLoadWallet(byte [] context ,String location, String name);

    /**
     * Returns true or throws; a false native result becomes an NZException with a fixed message.
     */
    static boolean deleteCertRequest(byte[] theWallet, byte[] thePersona, byte[] theCertReq)
           throws NZException
    {
       boolean retval = true;
       retval = nativeDeleteCertRequest(oss_context, theWallet, thePersona, theCertReq);
       if(!retval)
       {
	  throw new NZException("Unable to delete Cert Request...");
       }
       return (retval);
    }

   /**
    * Like isPersonaValid, it returns true whatever the wallet or password.
    */
   static boolean isWalletValid(byte [] theWallet, String password)
    {
        return (true);
    }



    private static native byte [] nativeCreateWallet(byte [] context) throws NZException;

    private static native String nativeGetDefaultWRL(byte [] context);

    private static native void  nativeInitialize();

    private static native byte[] nativeGetPersonaCertReqsList(byte [] context, byte [] persona);

    /**
     * Passes the native success flag back unchanged; a false result raises no exception.
     */
    static boolean setPkcs11Library(byte[] anLdapPtr, String libName) 
    {
        boolean status = true;
        status = nativeSetPKCS11Library(oss_context,anLdapPtr,libName);
        return status;
    }

    private static native boolean nativeGetWCache(byte [] context, byte [] thewallet, WalletCache wcache);

    /**
     * Same head-then-next walk as getPersonaCerts, stepping through the persona's private entries
     * with nativeGetNextPPrivPtr.
     */
    static Enumeration getPersonaPrivates(byte [] thePersona)
    {
        byte [] thePersPriv = null;
        Vector  pPrivateVector = new Vector();
        {
            thePersPriv = nativeGetPersonaPrivatesList(oss_context,thePersona);
            if (null == thePersPriv) {
                AdminTRACE.logAlways( "Warning: Empty Private List.");
            }
            else
            {
                while(null != thePersPriv)
                {
                    pPrivateVector.addElement(thePersPriv);
                    thePersPriv = nativeGetNextPPrivPtr(thePersPriv);
                }
            }
        }
        return (pPrivateVector.elements());
    }


    /**
     * Ensures the library is loaded, then throws any non-zero native status as
     * NZException(status); it returns nothing on success.
     */
    public static void InsertPkcs11PvtKey(String wallet_dn,
                                          String lib_name,
                                          String password,
                                          byte [] temp_key,
                                          byte [] temp_cert)
        throws NZException
    {
        loadNative();

        int status = nativeInsertPkcs11PvtKey(
                         oss_context, wallet_dn, lib_name,
                         password, temp_key, temp_cert);
        if (status != 0)
            throw new NZException(status);
    }



    private static native byte [] nativeGetNextCertReqPtr(byte [] thePersonaBytes);

    private static native byte [] nativeGetVKeyBytes(byte [] context, byte [] thePersona, String password);
    private static native String getSecretStoreAlias(byte [] context, byte [] theWallet, int i);
    private static native boolean nativeDeleteCertOrTP(byte [] context, byte [] thewallet, byte [] thePersonabytes, byte [] theCertOrTP);
    private static native boolean nativeGetPCache(byte [] context, byte [] thePersonabytes, PersonaCache pcache);

    private static native byte[] nativeUpdatePersonasWithType(byte[] anLdapPtr, byte[] initStr, String locType);
    private static native int    nativeTestPKCS11Wallet(byte [] context, byte [] thewallet);

    /**
     * Reports true without checking whether the library has been loaded.
     */
    static boolean isAvailable() {
        return (true);
    }



    private static native String nativeGetPKCS11Token(byte [] context, byte [] thewallet);

    /**
     * Same walk as getPersonaCerts over the persona's TP list, stepping with nativeGetNextTPPtr.
     */
    static Enumeration getPersonaTps(byte [] thePersona)
    {
        byte [] theTp = null;
        Vector  tPrivateVector = new Vector();
        {
            theTp = nativeGetPersonaTPsList(oss_context, thePersona);
            if (null == theTp) {
                 AdminTRACE.logAlways( "Warning: Empty TP List.");
            }
            else
            {
                while(null != theTp)
                {
                    tPrivateVector.addElement(theTp);
                    theTp = nativeGetNextTPPtr(theTp);
                }
            }
        }
        return (tPrivateVector.elements());
    }

    private static native byte [] nativeGetPersonaPrivatesList(byte [] context, byte [] thePersona);

    private static native boolean nativedeleteregvalue(String keyname, String name, String value);

    private static native boolean nativeGetPPrivCache(byte [] context, byte [] thePersonabytes, PersonaPvtCache ppcache);

    private static native int nativeInsertPkcs11PvtKey(
                                  byte [] context, String wallet_dn, String lib_name,
                                  String password, byte [] temp_key, byte [] temp_cert);
    /**
     * Loads the library first, then returns whatever wallet array the native call yields; a null
     * is passed straight to the caller.
     */
    static byte[] loadRegWallet(String reglocation, String walletlocation)
    {
        byte[] theWallet = null;

        loadNative();
        theWallet = nativeRegLoadWallet(oss_context, reglocation,walletlocation);
        return (theWallet);
    }

    /**
     * As in deleteCertRequest, a false native result becomes an NZException. The message gives a
     * failed chain check only as a possible cause.
     */
    static boolean deleteCertOrTp(byte[] theWallet, byte [] thePersona, byte[] theCert)
            throws NZException
    {
       boolean retval = true;
       retval = nativeDeleteCertOrTP(oss_context, theWallet, thePersona, theCert);
       if(!retval)
       {
          throw new NZException("Unable to delete Cert/TP, Possibly Cert-Chain Check failed..");
       }
       return (retval);
    }


    private static native String nativeGetIdentityB64Format(byte [] context, byte [] theIdentity);
    private static native boolean nativeGetCCache(byte [] context, byte [] thewallet, CertificateCache  ccache);

    private static native boolean nativeAddCertReq(byte [] context, byte [] thewallet, String name, int trustedPoints,
                                                   String subjectname, Vector reg_params);

    private static native byte [] nativeGetNextCertPtr(byte [] thePersonaBytes);

    /**
     * Uses the int status convention: 0 returns true, and any other value throws NZException
     * carrying that status.
     */
    static boolean testPkcs11Wallet(byte[] theWallet) throws NZException
    {
        boolean retval = true;
        int status =0;
        status= nativeTestPKCS11Wallet(oss_context, theWallet);
        if(status == 0)
           retval =true;
        else
          throw new NZException(status);
        return (retval);
    }


    /**
     * Returns the native flag directly and does not load the library first.
     */
    static boolean containsPkcs11Info(byte[] theWallet)
    {
        return (nativeContainsPKCS11Info(oss_context,theWallet));
    }

    private static native int nativePkcs11HasMatchingPvtKey(
                                  byte [] context, String wallet_dn,
                                  String lib_path, String password, byte [] cert);


    /**
     * The registry helpers call loadNative themselves and take no context argument; each returns
     * the native flag unchanged.
     */
    static boolean queryRegKey(String rootkey,String subkey)
    {
        loadNative();
        return nativequeryregkey(rootkey,subkey);
    }

    static boolean createRegKey(String rootkey,String subkey)
    {
         loadNative();
         return nativecreateregkey(rootkey,subkey);

    }

    /**
     * Throws an NZException without a message when the native call returns false; otherwise it
     * returns true.
     */
    static boolean putPersonasWithTypeOld(byte[] initStr, String tag, String type)
            throws NZException
    {
        boolean retval = true;
        retval = nativePutPersonasWithTypeOld(oss_context, initStr,tag,type);
        if(true != retval)
        {
           throw new NZException();
        }
        return(retval);
    }

    /**
     * A null key array from native counts as failure and is thrown; any non-null array is returned
     * as is.
     */
    static byte[] getVKeyBytes(byte[] thePersona, String password) throws NZException
    {
        byte[] theKeyBytes = null;
        theKeyBytes = nativeGetVKeyBytes(oss_context, thePersona, password);
        if(null == theKeyBytes)
        {
           throw new NZException("Failed to obtain Private Key data from Persona Private");
        }
        return (theKeyBytes);
    }




    private static native byte[] nativeGetNextPersonaPtr(byte [] theWalletBytes);

    /**
     * The other helpers that get an int status from native turn non-zero values into NZException.
     * This one returns the status as is, so the caller must interpret it.
     */
    public static int Pkcs11HasMatchingPvtKey(String wallet_dn,
                                              String lib_name,
                                              String password,
                                              byte [] cert)
    {
        loadNative();

        return nativePkcs11HasMatchingPvtKey(
                   oss_context, wallet_dn, lib_name, password, cert);
    }

    /**
     * Does not load the library first. The native method is itself declared to throw NZException,
     * which propagates unchanged.
     */
    static byte[] createPkcs11Wallet(String libname, String label) throws NZException
    {
        return (nativeCreatePKCS11Wallet(oss_context, libname, label));
    }

    private static native byte[] nativeCreatePKCS11Wallet(byte [] context, String libname, String label)
                  throws NZException;

    static String getPkcs11Library(byte [] thewallet)
    {
        return (nativeGetPKCS11Library(oss_context,thewallet));
    }

    /**
     * The chain-creation status is tested first, so it surfaces as NZCertChainException. Any other
     * non-zero status becomes a plain NZException, and 0 returns normally.
     */
    static void installCert(byte [] theWallet, byte [] theCert,
                            String theTag, byte[] key)
        throws NZException
    {
        int status = nativeInstallCert(oss_context, theWallet, theCert, theTag, key);
        if (status == NZException.NZERROR_CERT_CHAIN_CREATION) 
            throw new NZCertChainException();
        else if (status != 0) 
            throw new NZException(status);
    }




    /**
     * Always true; neither argument is read.
     */
    static boolean isCertValid(byte [] thePersona, int trustedPoint)
    {
        return (true);
    }

    private static native int nativeVerifyPkcs11Credentials(byte [] theContext,byte [] theWallet);

    static boolean isKeyValid(byte [] thePersona, String password)
    {
        return (true);
    }

    private static native byte [] nativeGetNextPPrivPtr(byte [] thePersPrivate);

    private static native boolean nativeSetPKCS11Library(byte [] context,byte[] anLdapPtr, String libName);

    /**
     * Logs unconditionally, then ignores the native boolean and returns true.
     */
    static boolean destroyWallet(byte [] theldapptr)
    {
        AdminTRACE.logAlways("Destroying wallet...");
        nativeDestroyWallet(oss_context,theldapptr);
        return (true);
    }

    /**
     * Does not load the library first; an NZException from the native call reaches the caller
     * unchanged.
     */
    static byte[] createWallet() throws NZException
    {
        return (nativeCreateWallet(oss_context));
    }

    /**
     * Same walk as getPersonaCerts over the persona's certificate requests, stepping with
     * nativeGetNextCertReqPtr.
     */
    static Enumeration getPersonaCertReqs(byte [] persona)
    {
        byte [] thePersonaCertReq = null;
        Vector  pCertReqVector = new Vector();
        {
            thePersonaCertReq = nativeGetPersonaCertReqsList(oss_context,persona);
            if (null == thePersonaCertReq) {
                AdminTRACE.logAlways( "Warning: Empty CertReq List.");
            }
            else
            {
                while(null != thePersonaCertReq)
                {
                    pCertReqVector.addElement(thePersonaCertReq);
                    thePersonaCertReq = nativeGetNextCertReqPtr(thePersonaCertReq);
                }
            }
        }
        return (pCertReqVector.elements());
    }

    private static native boolean nativequeryregvalue(String key, String name, String value);
    private static native boolean nativeRegStoreWallet(byte [] context,byte [] thewallet,
                                     String thestore, String thename);

    private static native int getSecretStoreAliasCount(byte [] context, byte [] theWallet);

    private static native boolean nativequeryregkey(String key,String name);

    private static native boolean nativecreateregkey(String key,String name);

    /**
     * Only refreshes the shared trace level; getRegKeyList is the only public instance method that
     * needs an object.
     */
    public NZNative() 
    {
        myDbg = AdminTRACE.getLevel();
    }

    /**
     * Returns a fixed location string without touching the native library; this body never throws
     * the declared exception.
     */
    static String getDefaultRegLocation() throws NZException
    {
        return ("reg:DEFAULT");
    }

    private static native byte [] nativeGetNextTPPtr(byte [] theWalletBytes);

    /**
     * Returns the native array unchecked and, unlike getPersonasWithType, takes no wallet
     * argument.
     */
    static byte[]  getPersonasWithTypeOld(String tag, String type)
    {
        return (nativeGetPersonasWithTypeOld(oss_context, tag,type));
    }




    /**
     * A null native result counts as failure; otherwise the returned array is handed to the caller
     * in place of the input.
     */
    static byte [] updatePersonasWithType(byte [] theWallet, String type)
        throws NZException
    {
       byte [] retval = null;
       retval = nativeUpdatePersonasWithType(oss_context, theWallet, type);
       if(retval == null)
       {
          throw new NZException("update failed");
       }
       return (retval);
    }


    private static native int nativeConvertToPKCS11(byte [] context, byte[] anLdapPtr, String libName, String label);

    /**
     * Idempotent: the first successful call loads owm2 from java.library.path and runs
     * nativeInitialize, and later calls return at once. If loadLibrary throws
     * UnsatisfiedLinkError, the flag stays false and the error reaches the caller.
     */
    public static void loadNative()
    {
        if (nativeLoaded) {
            return;
        }
        else {
            System.loadLibrary("owm2");
            // Initialization runs right after loading and before the flag is set, so any helper
            // that calls loadNative sees an initialized library.
            nativeInitialize();
            nativeLoaded=true;
        }
    }

    private static native byte[] nativeGetPersonaTPsList(byte [] context, byte [] persona);

    /**
     * Throws an NZException with an empty message when native returns false; otherwise it returns
     * true.
     */
    static boolean putPersonasWithType(byte [] theWallet, String tag, String type)
        throws NZException
    {
        boolean retval = true;
        retval = nativePutPersonasWithType(oss_context, theWallet,tag,type);
        if(true != retval)
        {
           throw new NZException("");
        }
        return (retval);
    }



    /**
     * The only instance native method, so the native side receives this NZNative object as its
     * receiver. getRegKeyList reads numRegKeys and registryKeyList right after it returns.
     */
    private native boolean nativegetregkeylist(String keyname, String subkey);

    static byte[]  getPersonasWithType(byte[] thewallet, String type)
    {
        return (nativeGetPersonasWithType(oss_context, thewallet,type));
    }

    /**
     * Loads the library before storing; a false native result becomes an NZException with an empty
     * message.
     */
    static boolean regStoreWallet(byte[] thewallet,String storename, String walletname)
        throws NZException
    {
        boolean retval = true;
        loadNative();
        retval = nativeRegStoreWallet(oss_context, thewallet,storename,walletname);
        if(true != retval)
        {
           throw new NZException("");
        }
        return (retval);
    }



    private static native boolean nativeSetPKCS11Pwd(byte [] context, byte [] anLdapPtr, String pwd);

    /**
     * Passes a new IdentityCache to the native call and returns that same object only when the
     * call reports true; otherwise it throws.
     */
    static IdentityCache getIdentityCache(byte [] thewallet) throws NZException
    {
        IdentityCache theIcache = new IdentityCache();

        loadNative();

        if(true != nativeGetICache(oss_context, thewallet, theIcache))
        {
            throw new NZException("failed to get identity cache");
        }

        return (theIcache);
    }

    /**
     * Returns true on status 0 and throws NZException(status) otherwise, so it never returns
     * false.
     */
    public static boolean testPKCS11Login(String wallet_dn,
                                          String lib_name,
                                          String password)
        throws NZException
    {
        loadNative();
        int status = nativeTestPKCS11Login(
                         oss_context, wallet_dn, lib_name, password);
        if (status == 0)
            return true;
        else
            throw new NZException(status);
    }

    /**
     * cn, iter, strength and additional_registry are passed, in that order, to the native
     * parameters name, trustedPoints, subjectname and reg_params. A false result becomes an
     * NZException.
     */
    static boolean addCertReq(byte [] wallet, String cn, int iter, String strength,
                              Vector additional_registry)
        throws NZException
    {
        boolean retval = true;
        retval = nativeAddCertReq(oss_context, wallet,cn,iter,strength,
                                  additional_registry);

        if(true != retval)
        {
           throw new NZException("Failed to add Certreq.");
        }
        return(retval);
    }

    /**
     * A null string from native counts as failure and is thrown; otherwise the string is returned.
     */
    static String getIdentityB64(byte[] theIdentity) throws NZException
    {
        String retval = null;
        retval = nativeGetIdentityB64Format(oss_context, theIdentity);
        if(null == retval)
        {
           throw new NZException("Failed to obtain B64 Format from Identity.");
        }
        return(retval);
    }


    private static native boolean nativeDestroyWallet(byte [] context, byte[] anLdapPtr);
    private static native boolean nativeGetICache(byte [] context, byte [] thewallet, IdentityCache icache);
    private static native byte [] nativeGetPersonasWithType(byte [] context, byte[] wallet, String type);

    static boolean deleteRegValue(String keyname, String name, String value)
    {
        loadNative();
        return nativedeleteregvalue(keyname, name,value);
    }


    /**
     * Same pattern as getIdentityCache, but it skips loadNative, so the library must already be
     * loaded.
     */
    static PersonaCache getPersonaCache(byte [] thePersona) throws NZException
    {
        PersonaCache thePcache       = new PersonaCache();

        if(true != nativeGetPCache(oss_context, thePersona, thePcache))
        {
            throw new NZException("failed to get Persona cache");
        }

        return (thePcache);
    }

    private static native byte [] nativeGetPersonaCertsList(byte [] context, byte [] thePersona);

    static String getPkcs11Token(byte [] thewallet)
    {
        return (nativeGetPKCS11Token(oss_context,thewallet));
    }

    /**
     * Loads the library, then treats a null WRL as failure.
     */
    static String getDefaultWrl() throws NZException
    {
        String  theWrl = null;

        loadNative();

        theWrl = nativeGetDefaultWRL(oss_context);
        if (null == theWrl) {
            throw new NZException( "Failed to obtain default WRL for wallets."); 
        }

        return (theWrl);
    }

    private static native int
    nativeTestPKCS11Login(byte [] context, String wallet_dn,
                          String lib_name, String password);
    private static native int nativeInstallCert(byte [] context, byte[] wallet, byte[] cert,
                                                    String label, byte[] key);

    /**
     * Loads the library, passes a new CertificateCache to the native call, and returns it only
     * when the call reports true.
     */
    static CertificateCache getCertCache(byte [] theWallet) throws NZException
    {
        CertificateCache theCacheBytes = new CertificateCache();

        loadNative();

        if(true != nativeGetCCache(oss_context, theWallet, theCacheBytes))
        {
           throw new NZException("failed to get Cert cache");
        }
        return (theCacheBytes);
    }

    /**
     * Loads the library and throws any non-zero status as NZException(status). label goes to the
     * native parameter named token, and name goes to cn.
     */
    static void addPkcs11Info(byte[] theWallet, String libpath,
                              String label, String name, String pincode)
        throws NZException
    {
        loadNative();
        int status = nativeaddPkcs11Info(
                       oss_context, theWallet, libpath, label, name, pincode);
        if (status != 0) 
            throw new NZException(status);
    }

    private static native boolean nativeDeleteCertRequest(byte [] context, byte[] theWallet, byte [] thePersona, byte[] theCertReq);

    /**
     * Returns null when the native listing reports false. Otherwise it returns a new Vector
     * holding registryKeyList[0] to registryKeyList[numRegKeys-1]; for example, with numRegKeys 2
     * the Vector holds the first two entries in order.
     */
    public Vector getRegKeyList(String keyname,String subkey)
    {
        Vector vec = null;
        loadNative();
        boolean val =nativegetregkeylist(keyname,subkey);
        if(val)
        {
            vec = new Vector();
            for (int i = 0; i < numRegKeys; i++) {
                vec.addElement(registryKeyList[i]);
            }

        }
        return vec;
    }


    private static native String nativeGetPKCS11Library(byte [] context,byte[] theWallet);

    static boolean isCertReqValid(byte [] thePersona, String value)
    {
        return (true);
    }

    private static native byte [] nativePkcs11AddCertReq(
                                      byte [] context, String wallet_dn,
                                      String lib_path, String lib_type,
                                      String token_label, int token_limit,
                                      String password);

    private static native boolean nativePutPersonasWithType(byte [] context, byte[] wallet, String tag,
                                                            String type);

    private static native int nativeaddPkcs11Info(
                                  byte [] context, byte[] anLdapPtr, String libName,
                                  String token, String cn, String pwd);

    static boolean queryRegValue(String key, String name, String value)
    {
        loadNative();
        return nativequeryregvalue(key,name,value);
    }

    /**
     * Unlike the persona-level walks, this one calls loadNative first. It steps through the
     * wallet's personas with nativeGetNextPersonaPtr until null, and returns an empty Enumeration
     * after a warning when there are none.
     */
    static Enumeration getWalletPersonas(byte [] theWallet)
    {
        byte [] thePersona = null;
        Vector  personaVector = new Vector();
        loadNative();
        {
            thePersona = nativeGetWalletPersonaListPtr(oss_context,theWallet);
            if (null == thePersona) {
                AdminTRACE.logAlways( "Warning: Empty Persona List.");
            }
            else
            {
                while(null != thePersona)
                {
                   personaVector.addElement(thePersona);
                    thePersona = nativeGetNextPersonaPtr(thePersona);
                }
            }
        }
        return (personaVector.elements());
    }

    private static native boolean nativePutPersonasWithTypeOld(byte [] context, byte[] wallet, String tag, String type);
    /**
     * Loads the library, passes a new WalletCache to the native call, and returns it only when the
     * call reports true.
     */
    static WalletCache getWalletCache(byte [] theWallet) throws NZException
    {
        WalletCache theWcache = new WalletCache();

        loadNative();

        if(true != nativeGetWCache(oss_context, theWallet, theWcache))
        {
            throw new NZException("failed to get wallet cache");
        }

        return (theWcache);
    }

    private static native boolean nativeContainsPKCS11Info(byte [] context, byte [] theldapptr);
    private static native boolean nativeIsLibDomestic(byte [] context);
    private static native byte[]  nativeGetPersonasWithTypeOld(byte [] context, String tag, String type);

    /**
     * Like getPersonaCache, it does not load the library; a false native result throws.
     */
    static PersonaPvtCache getPersonaPvtCache(byte [] thePersona) throws NZException
    {
        PersonaPvtCache thePpcache = new PersonaPvtCache();

        if(true != nativeGetPPrivCache(oss_context, thePersona, thePpcache))
        {
            throw new NZException("failed to get Persona Private cache");
        }

        return (thePpcache);
    }

    /**
     * Loads the library; status 0 returns normally, and anything else is thrown as
     * NZException(status).
     */
    static void verifyPkcs11Credentials(byte[] theWallet) throws NZException
    {
        int status =0;
        loadNative();
        status = nativeVerifyPkcs11Credentials(oss_context, theWallet);
        if(status != 0)
          throw new NZException(status);
    }


    /**
     * Returns the native flag without throwing, so a false result has to be checked by the caller.
     */
    static boolean exportCertReq(byte[] theWallet, String theFileURL)
    {
        boolean retval = true;
        retval = nativeExportCertReq(oss_context, theWallet,theFileURL);
        return (retval);
    }


    /**
     * Asks native for the alias count, then fetches each alias by index, 0 through count-1, into
     * an array of that size. A count of 0 gives an empty array, and a negative count makes the
     * allocation throw NegativeArraySizeException. It does not load the library first.
     */
    static String [] getSecretStoreAliases(byte[] thewallet)
    {
        int i=0;
        int count=getSecretStoreAliasCount(oss_context,thewallet);
        String[] theAliases =null;
        theAliases=new String[count];
        for(i=0;i<count;i++)
        {
            theAliases[i]=getSecretStoreAlias(oss_context,thewallet,i);
        }
        return (theAliases);
    }


    /**
     * Loads the library and returns the native label unchecked, so a null label reaches the caller
     * as is.
     */
    public static String fetchPkcs11TokenLabel(String lib_name)
        throws NZException
    {
        loadNative();

        return (nativeFetchPkcs11TokenLabel(oss_context,lib_name));
    }

}
