package androidx;

import java.util.List;

public class l2
  extends t6<Integer, Integer>
{
  public l2(List<h50<Integer>> keyframes)
  {
    super(keyframes);
  }
  
  @Override
  public w6<Integer, Integer> a()
  {
    // Each call returns a new y10 over the same keyframe list.
    return new y10(a);
  }
}
