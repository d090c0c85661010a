package unnamed;

import java.util.Map;

public abstract class MapEntry implements Map.Entry, Comparable {

}
