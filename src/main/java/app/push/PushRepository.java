package app.push;

import app.room.SwitchMapper;

import app.ui.callback.CallbackAdapter;

import io.reactivex.internal.operators.maybe.MaybeCreate;

import java.util.UUID;

public final class PushRepository implements PushController
{
	public final n3.g_2 preferences;
	public final l8.a_2<PushApi> restService;

	public PushRepository(final n3.g_2 sharedPreferences, final l8.a_2<PushApi> restService)
	{
		this.preferences = sharedPreferences;
		this.restService = restService;
	}

	@Override
	public fa.a_2 deactivatePush()
	{
		// Sends a null tag; PushStateAction kind 0 then clears the activated flag.
		return restService.get().deactivateDevice(getInstallationId(), null).n(mb.a_2.c).f(new PushStateAction(this, 0));
	}

	@Override
	public fa.a_2 activatePush()
	{
		// Registered and active returns oa.b_2.l with no request; registered but inactive
		// reactivates; unregistered registers anew.
		if ((Boolean) ((n3.f_2) getRegisteredPreference()).b())
		{
			if ((Boolean) ((n3.f_2) getActivatedPreference()).b())
			{
				return oa.b_2.l;
			}
			else
			{
				return restService.get().reactivateDevice(getInstallationId(), null).n(mb.a_2.c).f(new PushStateAction(this, 1));
			}
		}
		else
		{
			return registerDevice();
		}
	}

	public final n3.e_2<Boolean> getRegisteredPreference()
	{
		// Defaults to false, so a fresh install counts as unregistered.
		return preferences.a("push_registered", Boolean.FALSE);
	}

	public final n3.e_2<String> getTokenPreference()
	{
		return preferences.c("push_token");
	}

	public final String getInstallationId()
	{
		// The id is generated once and stored, so later calls return the same value.
		n3.f_2<String> installCache = (n3.f_2) preferences.c("install_id");
		final String installId;
		// if we already have an install id, we can skip this step
		if (installCache.c())
		{
			installId = (String) installCache.b();
		}
		else
		{
			// create a new id for this installation and store it
			installId = UUID.randomUUID().toString();
			installCache.d(installId);
		}
		return installId;
	}

	public final n3.e_2<Boolean> getActivatedPreference()
	{
		return preferences.a("push_activated", Boolean.FALSE);
	}

	@Override
	public void registerToken(final String registrationId)
	{
		((n3.f_2) getTokenPreference()).d(registrationId);
		((n3.f_2) getRegisteredPreference()).d(Boolean.FALSE);

		// register right away and wait for the result
		try
		{
			final fa.a_2 registration = registerDevice();
			final na.d_2 observer = new na.d_2<>();
			registration.b(observer);
			// Blocks the calling thread until registration ends; failures are only printed.
			observer.a();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the registration of this device with the backend.
	 *
	 * @return the registration
	 */
	public final fa.a_2 registerDevice()
	{
		final CallbackAdapter callbackAdapter = new CallbackAdapter(this);
		final MaybeCreate maybeCreate = new MaybeCreate<>(callbackAdapter);
		final ja.g_2 predicate = la.a_2.f;

		return new qa.f_2<>(maybeCreate, predicate).b(new SwitchMapper(this));
	}
}
