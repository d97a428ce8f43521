/*
 * Completion action that writes the push flags of the owning PushRepository according to kind.
 */
package app.push;

/**
 * Updates push notification preferences.
 */
public final class PushStateAction implements io.reactivex.functions.Action
{
	public final int kind;
	public final PushRepository owner;

	public PushStateAction(final PushRepository repository, final int kind)
	{
		this.kind = kind;
		this.owner = repository;
	}

	@Override
	public final void run()
	{
		// kind 0 clears activated, kind 1 sets it, and any other value marks the device both
		// registered and activated; PushRepository passes 0 after deactivation and 1 after
		// reactivation.
		switch (kind)
		{
			case 0:
			{
				PushRepository repository = this.owner;
				((com.f2prateek.rx.preferences2.Preference) repository.getActivatedPreference()).set(Boolean.FALSE);
				break;
			}
			case 1:
			{
				PushRepository repository = this.owner;
				((com.f2prateek.rx.preferences2.Preference) repository.getActivatedPreference()).set(Boolean.TRUE);
				break;
			}
			default:
			{
				PushRepository repository = this.owner;
				((com.f2prateek.rx.preferences2.Preference) repository.getRegisteredPreference()).set(Boolean.TRUE);
				((com.f2prateek.rx.preferences2.Preference) repository.getActivatedPreference()).set(Boolean.TRUE);
			}
		}
	}
}
