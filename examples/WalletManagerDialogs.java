// Example of the wallet manager's dialogs and admin helpers: opens the dialog that saves a certificate request and
// the one that downloads a wallet, with values set, and prints what each returns; then keeps a sorted list in
// order and reverses a DN. Needs a display.
// Run: java -cp 'target/classes:target/lib/*' examples/WalletManagerDialogs.java
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.security.admin.util.AdminSortedList;
import oracle.security.admin.util.AdminStringUtil;
import oracle.security.admin.wltmgr.owmt.OwmtDownLoadWalletDialog;
import oracle.security.admin.wltmgr.owmt.OwmtExportCertReqSaveDialog;

public class WalletManagerDialogs {
    /** Names in alphabetical order, whatever their case. */
    static class Names extends AdminSortedList {
        Names() { super(1); }
        public void checkType(Object item) { String s = (String) item; }
        public int compareWithMode(Object a, Object b, int mode) { return ((String) a).compareToIgnoreCase((String) b); }
    }

    /** Makes the DN ordering of AdminStringUtil callable. */
    static class Dn extends AdminStringUtil {
        String highOrder(String dn) { return toHighOrder(dn); }
    }

    public static void main(String[] args) {
        String home = System.getProperty("user.home");
        BufferedFrame frame = new BufferedFrame("Wallet dialogs");

        OwmtExportCertReqSaveDialog save = new OwmtExportCertReqSaveDialog(frame, "Save Certificate Request");
        save.setFirstValue("CN=User,O=Example,C=US");
        save.setSecondValue("2048");
        save.setThirdValue("RSA");
        save.setInitialDirectory(home);
        save.setFileName("certreq.txt");
        if (save.runDialog())
            System.out.println("Save dialog: directory " + save.getDirectory() + ", file name " + save.getFileName());
        else
            System.out.println("Save dialog: cancelled");
        save.dispose();

        OwmtDownLoadWalletDialog download = new OwmtDownLoadWalletDialog(frame, "Download Wallet");
        download.setWalletPath(home);
        if (download.runDialog())
            System.out.println("Download dialog: wallet path " + download.getWalletPath()
                               + ", password " + "*".repeat(download.getPassword().length()));
        else
            System.out.println("Download dialog: cancelled");
        download.dispose();
        frame.dispose();

        Names names = new Names();
        for (String name : new String[] { "delta", "Alpha", "charlie", "bravo" })
            names.insertSorted(name);
        System.out.println("Sorted list: " + names + ", charlie at " + names.findIndex("charlie"));
        names.removeMatch("BRAVO");
        System.out.println("Without bravo: " + names);

        String dn = "C=US,O=Example,CN=User";
        System.out.println("DN " + dn + " in high order: " + new Dn().highOrder(dn));
    }
}
