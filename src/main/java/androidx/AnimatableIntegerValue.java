/*
 * Animated integer whose keyframes live in BaseAnimatableValue; createAnimation turns them into an
 * IntegerKeyframeAnimation.
 */
package androidx;

import java.util.List;

public class AnimatableIntegerValue
  extends BaseAnimatableValue<Integer, Integer>
{
  public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes)
  {
    // The base class keeps the list; this class adds no state of its own.
    super(keyframes);
  }
  
  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimation()
  {
    // Each call returns a new IntegerKeyframeAnimation over the same keyframe list.
    return new IntegerKeyframeAnimation(keyframes);
  }
}
