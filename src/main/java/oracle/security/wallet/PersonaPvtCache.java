/*
 * Empty class with no fields or methods; instances hold no state.
 */
package oracle.security.wallet;

public class PersonaPvtCache
{
}
