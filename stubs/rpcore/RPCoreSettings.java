package rpcore;

import java.util.List;

/**
 * Stand-in for the core plugin's settings: the permission groups that count as admins.
 */
public class RPCoreSettings {

    public List<String> adminGroups = List.of("Admin");
}
