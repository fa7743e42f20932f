package app.di;

public final class ViewModelCImpl extends AbstractViewModelComponent {
  public final SingletonComponentImpl singletonC;

  public final ViewModelSwitchingProvider adViewModelProvider;

  public final ViewModelSwitchingProvider billingViewModelProvider;

  public final ViewModelSwitchingProvider albumViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  public final ViewModelSwitchingProvider splashViewModelProvider;

  public final ViewModelSwitchingProvider taskViewModelProvider;

  /**
   * Ids 0–5 follow the order in ViewModelSwitchingProvider. None of these providers is wrapped for
   * caching, so each get builds a new view model.
   */
  public ViewModelCImpl(SingletonComponentImpl singletonC,
      ActivityRetainedComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.adViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,0);
    this.billingViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,1);
    this.albumViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,2);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,3);
    this.splashViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,4);
    this.taskViewModelProvider = new ViewModelSwitchingProvider(singletonC, ViewModelCImpl.this,5);
  }

}
