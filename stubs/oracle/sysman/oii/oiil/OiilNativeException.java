// Stand-in for the installer framework's exception of its native (operating system) calls.
package oracle.sysman.oii.oiil;

public class OiilNativeException extends Exception
{
}
