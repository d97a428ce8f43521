package app.push;

/**
 * Updates push notification preferences.
 */
public final class PushStateAction implements ja.a_2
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
		// 0 clears activated, 1 sets activated, any other kind sets both registered and activated.
		switch (kind)
		{
			case 0:
			{
				PushRepository repository = this.owner;
				((n3.f_2) repository.getActivatedPreference()).d(Boolean.FALSE);
				break;
			}
			case 1:
			{
				PushRepository repository = this.owner;
				((n3.f_2) repository.getActivatedPreference()).d(Boolean.TRUE);
				break;
			}
			default:
			{
				PushRepository repository = this.owner;
				((n3.f_2) repository.getRegisteredPreference()).d(Boolean.TRUE);
				((n3.f_2) repository.getActivatedPreference()).d(Boolean.TRUE);
			}
		}
	}
}
