/*
 * Places copper and zinc ore into each newly generated chunk, and each metal has its own on/off
 * flag. generate turns chunk coordinates into block coordinates and checks the world. It then
 * passes an aby for each enabled ore to genStandardOre, which picks random points inside the chunk
 * and calls the generator at each one.
 */
package lorvarex.cogs;

import cpw.mods.fml.common.IWorldGenerator;

import lorvarex.cogs.material.BlockNewOre;
import lorvarex.cogs.util.ItemLoader;

import java.util.Random;

import unnamed.abm;
import unnamed.aby;
import unnamed.yc;
import unnamed.yn;
import unnamed.zw;

public class CogsWorldGen implements IWorldGenerator {
    /**
     * Both flags start false, so nothing is placed until a setter enables one.
     */
    private boolean generateCopper;
    private boolean generateZinc;
    
    
    public boolean isGenerateCopper() {
        return generateCopper;
    }
    public void setGenerateCopper(boolean generateCopper) {
        this.generateCopper = generateCopper;
    }
    public boolean isGenerateZinc() {
        return generateZinc;
    }
    public void setGenerateZinc(boolean generateZinc) {
        this.generateZinc = generateZinc;
    }
    /* (non-Javadoc)
     * @see cpw.mods.fml.common.IWorldGenerator#generate(java.util.Random, int, int, unnamed.yc, unnamed.zw, unnamed.zw)
     */
    @Override
    public void generate(Random random, int chunkX, int chunkZ, yc world,
            zw chunkGenerator, zw chunkProvider) {
        // Converts chunk coordinates to block coordinates: chunk 3 starts at block 48, and chunk
        // -2 starts at -32.
        int blockChunkX = chunkX * 16;
        int blockChunkZ = chunkZ * 16;
        
        // Ore is placed only when world.u.d() is true and world.K().u() is not yn.c; any other
        // world gets nothing from this generator.
        if(world.u.d() && world.K().u() != yn.c){
            if(isGenerateCopper()){
                // The block id comes from cm and the ore kind from the BlockType ordinal, so
                // reordering BlockType changes which metadata is placed.
                abm copperGen = new aby(ItemLoader.blockNewOre.cm, BlockNewOre.BlockType.COPPER_ORE.ordinal(), 8);
                // Copper gets 20 attempts at y 0 to 63. Zinc below gets 10 attempts at y 0 to 47.
                genStandardOre(random, blockChunkX, blockChunkZ, world, 20, copperGen, 0, 64);
            }
            if(isGenerateZinc()){
                abm zincGen = new aby(ItemLoader.blockNewOre.cm, BlockNewOre.BlockType.ZINC_ORE.ordinal(), 8);
                genStandardOre(random, blockChunkX, blockChunkZ, world, 10, zincGen, 0, 48);
            }
        }

    }
    
    /**
     * blockX and blockZ are the chunk's first block coordinates. maxHeight must exceed minHeight, or
     * Random.nextInt throws. If amount is 0 or less, nothing is placed.
     */
    protected void genStandardOre(Random random, int blockX, int blockZ, yc world, int amount, abm worldGenerator, int minHeight, int maxHeight)
    {
        for (int i = 0; i < amount; i++)
        {
            // x and z stay inside the chunk: blockX to blockX+15.
            int x = blockX+random.nextInt(16);
            // nextInt excludes its bound, so y ranges from minHeight to maxHeight-1.
            int y = random.nextInt(maxHeight - minHeight) + minHeight;
            int z = blockZ+random.nextInt(16);
            // The generator receives the same Random used to pick the position, so its draws
            // continue that sequence.
            worldGenerator.a(world, random, x, y, z);
        }
    }

}
