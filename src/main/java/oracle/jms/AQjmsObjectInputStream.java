/*
 * Deserializes objects from a stream, looking up each class through a loader that can be swapped
 * after construction. resolveClass reads the loader through getClassLoader on every lookup, so a
 * later setClassLoader or a subclass override changes how classes resolve.
 */
package oracle.jms;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * ObjectInputStream that resolves classes by name through a given
 * class loader, falling back to Class.forName(String).
 */

public class AQjmsObjectInputStream extends ObjectInputStream {
  private ClassLoader classLoader;

  public AQjmsObjectInputStream(InputStream in, ClassLoader classLoader) throws IOException
  {
    super(in);
    this.classLoader = classLoader;
  }

  public Class resolveClass(ObjectStreamClass type) throws IOException, ClassNotFoundException
  {
    Class clz = null;
    
    AQjmsOracleDebug.trace(4, "AQjmsObjectInputStream.resolveClass", "trying to resolve class " + type.getName());

    try
      {
	AQjmsOracleDebug.trace(4, "AQjmsObjectInputStream.resolveClass", "resolve using Class.forName(String, boolean,ClassLoader) method");
	// Passing true runs the class's static initializers; a null loader makes the lookup use the
	// bootstrap loader.
	clz = Class.forName(type.getName(), true, getClassLoader());
      }
    catch(ClassNotFoundException cnfexc)
      {
	AQjmsOracleDebug.trace(4, "AQjmsObjectInputStream.resolveClass", "Class.forName(String, boolean,ClassLoader) fail to find class");
      }

    // Reached only when the first lookup failed; a ClassNotFoundException here goes to the
    // readObject caller.
    if(clz == null)
      {
	AQjmsOracleDebug.trace(4, "AQjmsObjectInputStream.resolveClass", "resolve using Class.forName(String) method");
	clz = Class.forName(type.getName());
      }

    return clz;
  }

  public ClassLoader getClassLoader()
  {
    return classLoader;
  }

  public void setClassLoader(ClassLoader classLoader)
  {
    this.classLoader = classLoader;
  }
}
