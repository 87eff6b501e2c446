package app.supplier;

import app.ipc.LabelRuleSet;

/**
 * Stand-in for the vision classifier's flag values. Flags are not served here, so they keep their
 * default: a rule set without rules.
 */
public final class ConfigFlagsImpl implements ConfigFlags {

  private final LabelRuleSet ruleSet = new LabelRuleSet();

  @Override
  public LabelRuleSet ruleSet() {
    return ruleSet;
  }
}
