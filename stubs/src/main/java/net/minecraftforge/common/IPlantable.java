// Stand-in for Forge's IPlantable: marks plant blocks (crops, saplings ...); no members used.
package net.minecraftforge.common;

public interface IPlantable
{
}
