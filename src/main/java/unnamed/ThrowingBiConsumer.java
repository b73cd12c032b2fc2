/*
 * Two-argument callback whose accept may throw any checked exception.
 */
package unnamed;

public abstract interface ThrowingBiConsumer<T1, T2>
{
  public abstract void accept(T1 paramT1, T2 paramT2)
          throws Exception;
}
