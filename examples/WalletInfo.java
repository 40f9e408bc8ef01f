// Example of the wallet API: opens a wallet, lists its personas and certificates, exports it as PKCS#12
// and saves an auto-login copy (cwallet.sso) beside it.
// Run: java -cp 'target/classes:target/lib/*' examples/WalletInfo.java file:<wallet directory> <password>
import oracle.security.wallet.NZPersona;
import oracle.security.wallet.NZWallet;

public class WalletInfo {
    public static void main(String[] args) throws Exception {
        NZWallet wallet = NZWallet.getPersonasWithTypeOld(args[0], args[1]);
        wallet.setWRL(args[0]);
        for (int i = 0; i < wallet.getPersonaCount(0); i++) {
            NZPersona persona = wallet.getPersonabyIndex(i);
            System.out.print(persona);
        }
        System.out.println("PKCS#12 export: " + wallet.exportWalletToPKCS12().length + " bytes");
        System.out.println("Auto-login copy saved: " + wallet.storeSSOWallet());
    }
}
