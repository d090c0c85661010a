package unnamed;

public interface Mapper {
    MappedValue apply(Object obj);
}
