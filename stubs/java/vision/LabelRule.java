package vision;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vision flags' label rule: the labels admitted between minLevel and maxLevel
 * (bit 1 of bitField: minLevel set, bit 2: maxLevel set).
 */
public final class LabelRule {

  public int bitField;
  public int minLevel;
  public int maxLevel;
  public List<String> labels = new ArrayList<>();
}
