/*
 * Declares no fields or methods, so instances carry no state.
 */
package oracle.security.wallet;

public class PersonaCache
{
}
