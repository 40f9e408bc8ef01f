// Stand-in for the database's JDBC driver: JDBC interfaces served by plain classes, each call going to the target's public method of the same
// name and parameter types; a method the target lacks fails with an SQLException that names it.
package database;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks up each target-class and method pair once, caching misses too, and rethrows the target's
 * own exception. equals, hashCode and isWrapperFor go by the proxy's identity. toString goes to
 * the target, and so does unwrap to a type the proxy lacks.
 */
final class Jdbc implements InvocationHandler
{
  private static final Map<Class<?>, Map<Method, Object>> IMPLEMENTATIONS = new ConcurrentHashMap<>();
  private static final Object MISSING = new Object();

  private final Object target;

  private Jdbc(Object target)
  {
    this.target = target;
  }

  @SuppressWarnings("unchecked")
  static <T> T proxy(Object target, Class<T> type, Class<?>... more)
  {
    Class<?>[] types = new Class<?>[more.length + 1];
    types[0] = type;
    System.arraycopy(more, 0, types, 1, more.length);
    return (T) Proxy.newProxyInstance(Jdbc.class.getClassLoader(), types, new Jdbc(target));
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
  {
    switch (m.getName())
    {
      case "equals": if (m.getParameterCount() == 1) return proxy == args[0]; break;
      case "hashCode": if (m.getParameterCount() == 0) return System.identityHashCode(proxy); break;
      case "toString": if (m.getParameterCount() == 0) return target.toString(); break;
      case "isWrapperFor": return ((Class<?>) args[0]).isInstance(proxy);
      case "unwrap":
        if (((Class<?>) args[0]).isInstance(proxy))
          return proxy;
        break;
      default:
    }
    Object impl = IMPLEMENTATIONS.computeIfAbsent(target.getClass(), c -> new ConcurrentHashMap<>()).computeIfAbsent(m, k -> {
      try
      {
        return target.getClass().getMethod(k.getName(), k.getParameterTypes());
      }
      catch (NoSuchMethodException e)
      {
        return MISSING;
      }
    });
    if (impl == MISSING)
      throw new SQLFeatureNotSupportedException(m.getDeclaringClass().getSimpleName() + "." + m.getName()
        + " is not supported by the in-memory database", "0A000", 17023);
    try
    {
      return ((Method) impl).invoke(target, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }
}
