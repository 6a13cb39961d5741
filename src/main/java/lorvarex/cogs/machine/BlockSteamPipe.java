package lorvarex.cogs.machine;

import lorvarex.cogs.util.ItemLoader;
import lorvarex.cogs.util.ResourceConstants;

import unnamed.agi;
import unnamed.akb;
import unnamed.any;
import unnamed.yc;

/**
 * The steam pipe block. RenderSteamPipe draws it, so the block itself is a blank tile.
 */
public class BlockSteamPipe extends akb
{
  public BlockSteamPipe(int id, agi material)
  {
    super(id, material);
    this.a(ItemLoader.cogsTab);
  }
  
  public any a(yc world)
  {
    return new TileEntitySteamPipe();
  }
  
  @Override
  public int a(int side)
  {
    return 255;
  }
  
  @Override
  public String getTextureFile()
  {
    return ResourceConstants.IMG_BLOCKS;
  }
  
  public boolean c()
  {
    return false;
  }
  
  public boolean b()
  {
    return false;
  }
}
