/*
 * Empty class with only a no-argument constructor and no state.
 */
package xixi.avg.eff;

public class NdEff
{
	public NdEff(){}
}
