package app.help;

import de.miritra.mapp.help.HelpFormBody;

import ol.i_2;
import ol.o_2;
import ol.y_2;

public interface SupportRestService {
    @o_2
    fa.a_2 postForm(@y_2 String url, @i_2("Authorization") String authToken, @ol.a_2 HelpFormBody formBody);
}
